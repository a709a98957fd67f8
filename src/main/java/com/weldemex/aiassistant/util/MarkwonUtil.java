package com.weldemex.aiassistant.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.weldemex.aiassistant.AISDKParams;

import java.util.regex.Pattern;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import okhttp3.HttpUrl;

public class MarkwonUtil {

    private static final Pattern COURSE_LESSON_LINK = Pattern.compile("course/\\d+/task/\\d+");

    public static Markwon createNormalStyle(Context context) {
        return Markwon.create(context);
    }

    /**
     * A tapped link opens the host's lesson activity when it holds course/N/task/N, else its web
     * view activity, with the link (resolved against the school url) as extra "url".
     */
    public static Markwon createStudyPlanStyle(Context context) {
        return Markwon.builder(context)
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
                        builder.linkResolver((view, link) -> {
                            String activityName = COURSE_LESSON_LINK.matcher(link).find()
                                    ? AISDKParams.LEARN_LESSON_ACTIVITY_NAME
                                    : AISDKParams.WEB_NEWS_ACTIVITY_NAME;
                            HttpUrl schoolUrl = HttpUrl.parse(AISDKParams.SCHOOL_URL);
                            HttpUrl url = schoolUrl == null ? null : schoolUrl.resolve(link);
                            view.getContext().startActivity(new Intent()
                                    .setComponent(new ComponentName(AISDKParams.PACKAGE_NAME, activityName))
                                    .putExtra("url", url == null ? link : url.toString()));
                        });
                    }
                })
                .build();
    }
}
