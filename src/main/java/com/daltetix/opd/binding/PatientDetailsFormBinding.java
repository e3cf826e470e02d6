/*
 * Holds typed references to a patient details form: ten TextInputEditText fields and ten
 * TextInputLayout fields that pair by name prefix (name, email, phone, address, city, state, zip,
 * country, note, remarks). A subclass supplies all twenty views through the protected constructor,
 * which stores each one in a public final field. The set of views is therefore fixed once the
 * binding exists, and callers read the form through these fields.
 */
package com.daltetix.opd.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PatientDetailsFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputEditText stateEditText;

  @NonNull
  public final TextInputEditText zipEditText;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputEditText noteEditText;

  @NonNull
  public final TextInputEditText remarksEditText;

  /**
   * TextInputLayout is the Material container that draws a floating hint and error text; these ten
   * fields hold those containers apart from the edit texts above.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final TextInputLayout remarksLayout;

  /**
   * Every argument after _localFieldCount is positional, and all of them share one of two types.
   * Passing two edit texts or two layouts in the wrong order still compiles but leaves a field
   * pointing at another view, so a subclass must pass them in exactly this order.
   */
  protected PatientDetailsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameEditText, TextInputEditText emailEditText,
      TextInputEditText phoneEditText, TextInputEditText addressEditText,
      TextInputEditText cityEditText, TextInputEditText stateEditText, TextInputEditText zipEditText,
      TextInputEditText countryEditText, TextInputEditText noteEditText,
      TextInputEditText remarksEditText, TextInputLayout nameLayout, TextInputLayout emailLayout,
      TextInputLayout phoneLayout, TextInputLayout addressLayout, TextInputLayout cityLayout,
      TextInputLayout stateLayout, TextInputLayout zipLayout, TextInputLayout countryLayout,
      TextInputLayout noteLayout, TextInputLayout remarksLayout) {
    // The superclass call must come first; the assignments that follow only copy references, so
    // each field is the same view object the subclass passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEditText = nameEditText;
    this.emailEditText = emailEditText;
    this.phoneEditText = phoneEditText;
    this.addressEditText = addressEditText;
    this.cityEditText = cityEditText;
    this.stateEditText = stateEditText;
    this.zipEditText = zipEditText;
    this.countryEditText = countryEditText;
    this.noteEditText = noteEditText;
    this.remarksEditText = remarksEditText;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.zipLayout = zipLayout;
    this.countryLayout = countryLayout;
    this.noteLayout = noteLayout;
    this.remarksLayout = remarksLayout;
  }
}
