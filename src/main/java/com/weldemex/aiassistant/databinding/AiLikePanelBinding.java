/*
 * Binds a like/dislike panel whose views are added into a caller-supplied parent, exposing the two
 * image views. The panel has no root view of its own here: inflate adds the layout's views into
 * parent and bind searches from parent, so the binding's root is the parent itself. bind checks
 * each required view in turn and throws, naming the first missing id, instead of returning a
 * partial binding.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;

public final class AiLikePanelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivDislike;

    @NonNull
    public final AppCompatImageView ivLike;

    private AiLikePanelBinding(@NonNull View rootView, @NonNull AppCompatImageView ivDislike,
            @NonNull AppCompatImageView ivLike) {
        this.rootView = rootView;
        this.ivDislike = ivDislike;
        this.ivLike = ivLike;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AiLikePanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation and is not enforced at run time, so this explicit check
        // fails early with a named exception before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent; its return value is not used,
        // and parent is passed to bind, so the lookups cover everything under parent.
        inflater.inflate(R.layout.ai_like_panel, parent);
        return bind(parent);
    }

    @NonNull
    public static AiLikePanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked dislike first, then like; if the dislike view exists but the like view
        // does not, id is left as R.id.iv_like and the message names that view.
        missingId: {
            id = R.id.iv_dislike;
            AppCompatImageView ivDislike = (AppCompatImageView) rootView.findViewById(id);
            if (ivDislike == null) {
                break missingId;
            }

            id = R.id.iv_like;
            AppCompatImageView ivLike = (AppCompatImageView) rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            // rootView is kept as given with no cast, so any View type can serve as the root.
            return new AiLikePanelBinding(rootView, ivDislike, ivLike);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
