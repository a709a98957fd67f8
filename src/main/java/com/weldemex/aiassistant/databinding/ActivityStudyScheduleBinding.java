/*
 * Holds typed references to the views of the activity_study_schedule layout, so a screen can reach
 * them without doing its own lookups. Both inflate overloads end in bind. bind looks up every
 * required ID under the root in a fixed order. It either builds the binding with all of the views
 * or throws a NullPointerException that names the first ID it could not find. The root itself must
 * be a ConstraintLayout, and getRoot hands that same view back.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.widget.AIWeekDayWidget;

/**
 * The class is final and its constructor is private, so bind is the only way to get an instance
 * and each public field is set exactly once.
 */
public final class ActivityStudyScheduleBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns it with that type rather than
   * plain View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLearnTime;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivDecrease;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivIncrease;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLearnDuration;

  @NonNull
  public final ConstraintLayout llWeekdaySelect;

  @NonNull
  public final RelativeLayout rlDateSelect;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvStudyList;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDateWarning;

  /**
   * The seven day widgets are separate fields, each found by its own ID and not through an array;
   * bind fails if any one of the seven is absent.
   */
  @NonNull
  public final AIWeekDayWidget tvDay1;

  @NonNull
  public final AIWeekDayWidget tvDay2;

  @NonNull
  public final AIWeekDayWidget tvDay3;

  @NonNull
  public final AIWeekDayWidget tvDay4;

  @NonNull
  public final AIWeekDayWidget tvDay5;

  @NonNull
  public final AIWeekDayWidget tvDay6;

  @NonNull
  public final AIWeekDayWidget tvDay7;

  /**
   * Declared as AppCompatTextView while its neighbours use TextView. findViewById's generic result
   * is cast to this type at the assignment in bind, so the layout's view must be this class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final TextView tvGeneratedText;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final TextView tvTimeDisplay;

  @NonNull
  public final TextView tvWeekLearnDuration;

  @NonNull
  public final TextView tvWeekLearnText;

  /**
   * Plain View: bind only requires that a view with this ID exists, whatever its class.
   */
  @NonNull
  public final View vGap1;

  @NonNull
  public final View vGap2;

  /**
   * Takes the root plus one argument per field, in declaration order, and bind passes them by
   * position. Adding a view therefore means changing the field, this parameter list and the call
   * in bind together.
   */
  private ActivityStudyScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLearnTime, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCalendar, @NonNull AppCompatImageView ivDecrease,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivIncrease,
      @NonNull AppCompatImageView ivRightArrow, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLearnDuration, @NonNull ConstraintLayout llWeekdaySelect,
      @NonNull RelativeLayout rlDateSelect, @NonNull RelativeLayout rlEnd,
      @NonNull RelativeLayout rlStart, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvStudyList, @NonNull TextView tvCreate, @NonNull TextView tvDateWarning,
      @NonNull AIWeekDayWidget tvDay1, @NonNull AIWeekDayWidget tvDay2,
      @NonNull AIWeekDayWidget tvDay3, @NonNull AIWeekDayWidget tvDay4,
      @NonNull AIWeekDayWidget tvDay5, @NonNull AIWeekDayWidget tvDay6,
      @NonNull AIWeekDayWidget tvDay7, @NonNull AppCompatTextView tvEndTime,
      @NonNull TextView tvGeneratedText, @NonNull TextView tvStartText,
      @NonNull AppCompatTextView tvStartTime, @NonNull TextView tvTimeDisplay,
      @NonNull TextView tvWeekLearnDuration, @NonNull TextView tvWeekLearnText, @NonNull View vGap1,
      @NonNull View vGap2) {
    this.rootView = rootView;
    this.etLearnTime = etLearnTime;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.ivDecrease = ivDecrease;
    this.ivDown = ivDown;
    this.ivIncrease = ivIncrease;
    this.ivRightArrow = ivRightArrow;
    this.llBottom = llBottom;
    this.llLearnDuration = llLearnDuration;
    this.llWeekdaySelect = llWeekdaySelect;
    this.rlDateSelect = rlDateSelect;
    this.rlEnd = rlEnd;
    this.rlStart = rlStart;
    this.rlToolbar = rlToolbar;
    this.rvStudyList = rvStudyList;
    this.tvCreate = tvCreate;
    this.tvDateWarning = tvDateWarning;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
    this.tvEndTime = tvEndTime;
    this.tvGeneratedText = tvGeneratedText;
    this.tvStartText = tvStartText;
    this.tvStartTime = tvStartTime;
    this.tvTimeDisplay = tvTimeDisplay;
    this.tvWeekLearnDuration = tvWeekLearnDuration;
    this.tvWeekLearnText = tvWeekLearnText;
    this.vGap1 = vGap1;
    this.vGap2 = vGap2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from XML are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root separately. That way the view
    // handed to bind is the layout's own root; inflating with attach set to true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_study_schedule, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyScheduleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that
    // failed, which the error message reports.
    int id;
    // Labeled block: the first failed lookup breaks out past the return. Reaching the end of the
    // block means every view was found; falling out means the lookup for the current id failed and
    // no later IDs were checked.
    missingId: {
      id = R.id.et_learn_time;
      // findViewById checks the root itself and then its descendants depth first, returning the
      // first match. If IDs are duplicated, only the first view found is bound.
      EditText etLearnTime = rootView.findViewById(id);
      if (etLearnTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_decrease;
      AppCompatImageView ivDecrease = rootView.findViewById(id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      AppCompatImageView ivIncrease = rootView.findViewById(id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_learn_duration;
      LinearLayout llLearnDuration = rootView.findViewById(id);
      if (llLearnDuration == null) {
        break missingId;
      }

      id = R.id.ll_weekday_select;
      ConstraintLayout llWeekdaySelect = rootView.findViewById(id);
      if (llWeekdaySelect == null) {
        break missingId;
      }

      id = R.id.rl_date_select;
      RelativeLayout rlDateSelect = rootView.findViewById(id);
      if (rlDateSelect == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = rootView.findViewById(id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = rootView.findViewById(id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_study_list;
      RecyclerView rvStudyList = rootView.findViewById(id);
      if (rvStudyList == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_date_warning;
      TextView tvDateWarning = rootView.findViewById(id);
      if (tvDateWarning == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      AIWeekDayWidget tvDay1 = rootView.findViewById(id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      AIWeekDayWidget tvDay2 = rootView.findViewById(id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tv_day3;
      AIWeekDayWidget tvDay3 = rootView.findViewById(id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tv_day4;
      AIWeekDayWidget tvDay4 = rootView.findViewById(id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tv_day5;
      AIWeekDayWidget tvDay5 = rootView.findViewById(id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tv_day6;
      AIWeekDayWidget tvDay6 = rootView.findViewById(id);
      if (tvDay6 == null) {
        break missingId;
      }

      id = R.id.tv_day7;
      AIWeekDayWidget tvDay7 = rootView.findViewById(id);
      if (tvDay7 == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_generated_text;
      TextView tvGeneratedText = rootView.findViewById(id);
      if (tvGeneratedText == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = rootView.findViewById(id);
      if (tvStartText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_display;
      TextView tvTimeDisplay = rootView.findViewById(id);
      if (tvTimeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_week_learn_duration;
      TextView tvWeekLearnDuration = rootView.findViewById(id);
      if (tvWeekLearnDuration == null) {
        break missingId;
      }

      id = R.id.tv_week_learn_text;
      TextView tvWeekLearnText = rootView.findViewById(id);
      if (tvWeekLearnText == null) {
        break missingId;
      }

      id = R.id.v_gap1;
      View vGap1 = rootView.findViewById(id);
      if (vGap1 == null) {
        break missingId;
      }

      id = R.id.v_gap2;
      View vGap2 = rootView.findViewById(id);
      if (vGap2 == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // passes every ID check and then throws ClassCastException here.
      return new ActivityStudyScheduleBinding((ConstraintLayout) rootView, etLearnTime, ivBack,
          ivCalendar, ivDecrease, ivDown, ivIncrease, ivRightArrow, llBottom, llLearnDuration,
          llWeekdaySelect, rlDateSelect, rlEnd, rlStart, rlToolbar, rvStudyList, tvCreate,
          tvDateWarning, tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6, tvDay7, tvEndTime,
          tvGeneratedText, tvStartText, tvStartTime, tvTimeDisplay, tvWeekLearnDuration,
          tvWeekLearnText, vGap1, vGap2);
    }
    // Turns the integer ID into its package:type/entry resource name for the message, so a missing
    // tv_day3 is reported under that entry name and not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than left as a null field, so any binding
    // that exists has every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
