/*
 * Gives typed access to the views of the activity_learning_schedule layout, rooted at a
 * LinearLayout, so callers can skip repeated id lookups. Both inflate overloads build the tree
 * from that layout and pass its root to bind. bind looks up each of the 29 required views in a
 * fixed order and stops at the first one that is absent, then throws an error naming that
 * resource. A built binding never changes: every field is final and set once by the private
 * constructor.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.widget.ScheduleCreateTextView;
import com.weldemex.aiassistant.widget.WeekDayTextView;

/**
 * No fields are set after construction, so a binding stays tied to the one view tree it was built
 * from; inflating again gives a new binding with new views.
 */
public final class ActivityLearningScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clWeekdays;

  /**
   * Declared as plain View, so the lookup for this id accepts a view of any type and can fail only
   * when the id is absent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatImageView ivSlogan;

  @NonNull
  public final LinearLayout llDateSelect;

  @NonNull
  public final LinearLayout llWeekdaySelect;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * tvBlank1 and tvBlank2 share the WeekDayTextView type with the seven weekday fields, so
   * anything that works on the weekday views accepts them too.
   */
  @NonNull
  public final WeekDayTextView tvBlank1;

  @NonNull
  public final WeekDayTextView tvBlank2;

  /**
   * tvCreate, tvNext and tvPrev are the only fields of type ScheduleCreateTextView; their lookups
   * fail with ClassCastException if the layout gives those ids another view class.
   */
  @NonNull
  public final ScheduleCreateTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final WeekDayTextView tvFriday;

  @NonNull
  public final WeekDayTextView tvMonday;

  @NonNull
  public final ScheduleCreateTextView tvNext;

  @NonNull
  public final ScheduleCreateTextView tvPrev;

  @NonNull
  public final WeekDayTextView tvSaturday;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStepTitle1;

  @NonNull
  public final AppCompatTextView tvStepTitle2;

  @NonNull
  public final WeekDayTextView tvSunday;

  @NonNull
  public final WeekDayTextView tvThursday;

  @NonNull
  public final WeekDayTextView tvTuesday;

  @NonNull
  public final WeekDayTextView tvWednesday;

  /**
   * Private, so bind is the only way to build an instance, and it only calls this after every
   * lookup has returned a view.
   */
  private ActivityLearningScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clWeekdays, @NonNull View divider,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCalendar,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatImageView ivSlogan,
      @NonNull LinearLayout llDateSelect, @NonNull LinearLayout llWeekdaySelect,
      @NonNull RelativeLayout rlEnd, @NonNull RelativeLayout rlStart,
      @NonNull RelativeLayout rlToolbar, @NonNull WeekDayTextView tvBlank1,
      @NonNull WeekDayTextView tvBlank2, @NonNull ScheduleCreateTextView tvCreate,
      @NonNull AppCompatTextView tvEndTime, @NonNull WeekDayTextView tvFriday,
      @NonNull WeekDayTextView tvMonday, @NonNull ScheduleCreateTextView tvNext,
      @NonNull ScheduleCreateTextView tvPrev, @NonNull WeekDayTextView tvSaturday,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvStepTitle1,
      @NonNull AppCompatTextView tvStepTitle2, @NonNull WeekDayTextView tvSunday,
      @NonNull WeekDayTextView tvThursday, @NonNull WeekDayTextView tvTuesday,
      @NonNull WeekDayTextView tvWednesday) {
    this.rootView = rootView;
    this.clWeekdays = clWeekdays;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.ivClose = ivClose;
    this.ivDown = ivDown;
    this.ivRightArrow = ivRightArrow;
    this.ivSlogan = ivSlogan;
    this.llDateSelect = llDateSelect;
    this.llWeekdaySelect = llWeekdaySelect;
    this.rlEnd = rlEnd;
    this.rlStart = rlStart;
    this.rlToolbar = rlToolbar;
    this.tvBlank1 = tvBlank1;
    this.tvBlank2 = tvBlank2;
    this.tvCreate = tvCreate;
    this.tvEndTime = tvEndTime;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.tvSaturday = tvSaturday;
    this.tvStartTime = tvStartTime;
    this.tvStepTitle1 = tvStepTitle1;
    this.tvStepTitle2 = tvStepTitle2;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view passed to bind, kept as the LinearLayout it was cast to there.
    return rootView;
  }

  @NonNull
  public static ActivityLearningScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams; a caller
    // that adds getRoot() to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach set to false and the view is added by hand afterwards, so
    // parent only affects the root's LayoutParams; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_learning_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningScheduleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // Every break skips the return and falls through to the throw, with id holding the failed
    // lookup. Lookups run in alphabetical order of id, so if tv_friday and tv_monday are both
    // absent, only tv_friday is reported.
    missingId: {
      id = R.id.cl_weekdays;
      ConstraintLayout clWeekdays = rootView.findViewById(id);
      if (clWeekdays == null) {
        break missingId;
      }

      id = R.id.divider;
      // findViewById searches rootView itself and all its descendants, and returns the first match
      // when an id appears more than once in the tree.
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_slogan;
      AppCompatImageView ivSlogan = rootView.findViewById(id);
      if (ivSlogan == null) {
        break missingId;
      }

      id = R.id.ll_date_select;
      LinearLayout llDateSelect = rootView.findViewById(id);
      if (llDateSelect == null) {
        break missingId;
      }

      id = R.id.ll_weekday_select;
      LinearLayout llWeekdaySelect = rootView.findViewById(id);
      if (llWeekdaySelect == null) {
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

      id = R.id.tv_blank1;
      // Each typed assignment casts the found view, so a view with this id but of another class
      // throws ClassCastException here rather than being reported as missing.
      WeekDayTextView tvBlank1 = rootView.findViewById(id);
      if (tvBlank1 == null) {
        break missingId;
      }

      id = R.id.tv_blank2;
      WeekDayTextView tvBlank2 = rootView.findViewById(id);
      if (tvBlank2 == null) {
        break missingId;
      }

      id = R.id.tv_create;
      ScheduleCreateTextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      WeekDayTextView tvFriday = rootView.findViewById(id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      WeekDayTextView tvMonday = rootView.findViewById(id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ScheduleCreateTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      ScheduleCreateTextView tvPrev = rootView.findViewById(id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      WeekDayTextView tvSaturday = rootView.findViewById(id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_step_title1;
      AppCompatTextView tvStepTitle1 = rootView.findViewById(id);
      if (tvStepTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_step_title2;
      AppCompatTextView tvStepTitle2 = rootView.findViewById(id);
      if (tvStepTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      WeekDayTextView tvSunday = rootView.findViewById(id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      WeekDayTextView tvThursday = rootView.findViewById(id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      WeekDayTextView tvTuesday = rootView.findViewById(id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      WeekDayTextView tvWednesday = rootView.findViewById(id);
      if (tvWednesday == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all 29 lookups have already succeeded.
      return new ActivityLearningScheduleBinding((LinearLayout) rootView, clWeekdays, divider,
          ivBack, ivCalendar, ivClose, ivDown, ivRightArrow, ivSlogan, llDateSelect,
          llWeekdaySelect, rlEnd, rlStart, rlToolbar, tvBlank1, tvBlank2, tvCreate, tvEndTime,
          tvFriday, tvMonday, tvNext, tvPrev, tvSaturday, tvStartTime, tvStepTitle1, tvStepTitle2,
          tvSunday, tvThursday, tvTuesday, tvWednesday);
    }
    // getResourceName turns the failed id into its full name in the form package:id/entry, e.g.
    // package:id/tv_step_title2. The exception is thrown instead of returning a binding with null
    // fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
