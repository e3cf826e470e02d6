/*
 * Holds typed references to the twenty views of the appointment step-three layout: step header
 * buttons, date and slot pickers, appointment-type chips with their charge texts, and previous and
 * next chips. A subclass inflates and maps the views, then passes them to the protected
 * constructor, which stores each one in a public final field. Callers read these fields after
 * construction, and nothing here reassigns them.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

public abstract class FragmentNewAppointmentFragmentStep3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appointmentChargeLayout;

  @NonNull
  public final ChipGroup appointmentTypeGroup;

  @NonNull
  public final RelativeLayout dateButtonLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Chip inPersonChip;

  @NonNull
  public final MaterialTextView inPersonChargeText;

  @NonNull
  public final Chip nextChip;

  @NonNull
  public final Chip prevChip;

  @NonNull
  public final RelativeLayout slotButtonLayout;

  /**
   * Typed as the project's ClickToSelectEditText, so the view that the subclass passes here,
   * slot_tv, must be that class or the cast fails with ClassCastException at inflation.
   */
  @NonNull
  public final ClickToSelectEditText slotText;

  @NonNull
  public final AppCompatButton step1Button;

  @NonNull
  public final LinearLayout step1Layout;

  @NonNull
  public final AppCompatButton step2Button;

  @NonNull
  public final LinearLayout step2Layout;

  @NonNull
  public final AppCompatButton step3Button;

  @NonNull
  public final LinearLayout step3Layout;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final LinearLayout timeDateLayout;

  @NonNull
  public final Chip videoCallChip;

  @NonNull
  public final MaterialTextView videoChargeText;

  /**
   * Arguments map to fields by name in declared order. Several share a type, such as the three
   * step buttons or the four Chips, so a reordered call still compiles but binds the wrong views.
   */
  protected FragmentNewAppointmentFragmentStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appointmentChargeLayout, ChipGroup appointmentTypeGroup,
      RelativeLayout dateButtonLayout, TextView dateTv, Chip inPersonChip,
      MaterialTextView inPersonChargeText, Chip nextChip, Chip prevChip,
      RelativeLayout slotButtonLayout, ClickToSelectEditText slotText, AppCompatButton step1Button,
      LinearLayout step1Layout, AppCompatButton step2Button, LinearLayout step2Layout,
      AppCompatButton step3Button, LinearLayout step3Layout, LinearLayout stepsLayout,
      LinearLayout timeDateLayout, Chip videoCallChip, MaterialTextView videoChargeText) {
    // The local field count is the number of observable fields the binding tracks. The subclass
    // shown passes 0, since this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    // @NonNull is only an annotation here, so a null argument would be stored as is and fail later
    // on first use rather than at construction.
    this.appointmentChargeLayout = appointmentChargeLayout;
    this.appointmentTypeGroup = appointmentTypeGroup;
    this.dateButtonLayout = dateButtonLayout;
    this.dateTv = dateTv;
    this.inPersonChip = inPersonChip;
    this.inPersonChargeText = inPersonChargeText;
    // nextChip and prevChip receive the views the subclass maps from nex_button and pre_button.
    this.nextChip = nextChip;
    this.prevChip = prevChip;
    this.slotButtonLayout = slotButtonLayout;
    this.slotText = slotText;
    this.step1Button = step1Button;
    this.step1Layout = step1Layout;
    this.step2Button = step2Button;
    this.step2Layout = step2Layout;
    this.step3Button = step3Button;
    this.step3Layout = step3Layout;
    this.stepsLayout = stepsLayout;
    this.timeDateLayout = timeDateLayout;
    this.videoCallChip = videoCallChip;
    this.videoChargeText = videoChargeText;
  }
}
