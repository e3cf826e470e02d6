package com.daltetix.opd.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

/**
 * Views of the appointment form: date, UHID, time, availability and symptoms inputs with their
 * layouts, the create button and a progress view.
 */
public abstract class AppointmentCreateBinding extends ViewDataBinding {
  @NonNull
  public final ClickToSelectEditText availabilitySpinner;

  @NonNull
  public final TextInputLayout availabilityLayout;

  @NonNull
  public final Button createButton;

  @NonNull
  public final TextInputEditText dateEdit;

  @NonNull
  public final ClickToSelectEditText symptomsEdit;

  @NonNull
  public final TextInputLayout symptomsLayout;

  @NonNull
  public final TextInputEditText uhidEdit;

  @NonNull
  public final TextInputLayout timeLayout;

  @NonNull
  public final ClickToSelectEditText timeSpinner;

  @NonNull
  public final View progressBar;

  @NonNull
  public final TextInputLayout uhidLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputLayout dateLayout;

  /**
   * rootLayout is the second parameter, and each layout comes after the inputs. The subclass
   * passes views strictly in this order. Five TextInputLayout parameters share one type, so a swap
   * compiles but attaches errors and hints to the wrong field.
   */
  protected AppointmentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickToSelectEditText availabilitySpinner, ConstraintLayout rootLayout, Button createButton,
      TextInputEditText dateEdit, ClickToSelectEditText symptomsEdit, TextInputEditText uhidEdit,
      View progressBar, TextInputLayout timeLayout, TextInputLayout availabilityLayout,
      TextInputLayout dateLayout, TextInputLayout symptomsLayout, ClickToSelectEditText timeSpinner,
      TextInputLayout uhidLayout) {
    // All fields are final and must be assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.availabilitySpinner = availabilitySpinner;
    this.rootLayout = rootLayout;
    this.createButton = createButton;
    this.dateEdit = dateEdit;
    this.symptomsEdit = symptomsEdit;
    this.uhidEdit = uhidEdit;
    this.progressBar = progressBar;
    this.timeLayout = timeLayout;
    this.availabilityLayout = availabilityLayout;
    this.dateLayout = dateLayout;
    this.symptomsLayout = symptomsLayout;
    this.timeSpinner = timeSpinner;
    this.uhidLayout = uhidLayout;
  }

}
