/*
 * Holds a booking form's views as non-null public fields: three ClickToSelectEditText pickers,
 * date and uhid text inputs, five TextInputLayouts, a create button, a progress view and a
 * ConstraintLayout root. The protected constructor passes the binding component, root and local
 * field count to ViewDataBinding and then stores each view once.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

public abstract class BookAppointmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ClickToSelectEditText availabilitySpinner;

  /**
   * The numbered layouts run 1, 2, 4 and 5 with no 3, and the constructor takes them in that
   * numeric order.
   */
  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final Button createButton;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final ClickToSelectEditText etSymptoms;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextInputEditText etUhid;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final ClickToSelectEditText timeSpinner;

  /**
   * This is typed as a plain View, so any view class can fill it, but callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View llProgressBar;

  @NonNull
  public final TextInputLayout uhidLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputLayout textInputLayout4;

  /**
   * The second argument is the ConstraintLayout root even though rootLayout is declared near the
   * end. The three ClickToSelectEditText parameters share one type, so passing the availability,
   * symptoms and time pickers in the wrong order still compiles.
   */
  protected BookAppointmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickToSelectEditText availabilitySpinner, ConstraintLayout rootLayout, Button createButton,
      TextInputEditText etDate, ClickToSelectEditText etSymptoms, TextInputEditText etUhid,
      View llProgressBar, TextInputLayout textInputLayout1, TextInputLayout textInputLayout2,
      TextInputLayout textInputLayout4, TextInputLayout textInputLayout5, ClickToSelectEditText timeSpinner,
      TextInputLayout uhidLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availabilitySpinner = availabilitySpinner;
    this.rootLayout = rootLayout;
    this.createButton = createButton;
    this.etDate = etDate;
    this.etSymptoms = etSymptoms;
    this.etUhid = etUhid;
    this.llProgressBar = llProgressBar;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout4 = textInputLayout4;
    this.textInputLayout5 = textInputLayout5;
    this.timeSpinner = timeSpinner;
    this.uhidLayout = uhidLayout;
  }

}
