/*
 * Binds the activity_update_phone layout to typed fields: a LinearLayout root with two Buttons,
 * two EditTexts, a TitleBar and two TextViews. inflate creates the views and passes the root to
 * bind. bind resolves the seven children by ID in declaration order. It returns a holder only when
 * every one is found, and otherwise throws a NullPointerException naming the first ID not found.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGetCode;

    @NonNull
    public final Button btnUpdatePhone;

    @NonNull
    public final EditText editSmsCode;

    @NonNull
    public final EditText editUpdatePhone;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCountryNumber;

    @NonNull
    public final TextView tvCurrentPhone;

    /**
     * Private; bind is the only caller and passes only views it has checked.
     */
    private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode, @NonNull Button btnUpdatePhone, @NonNull EditText editSmsCode, @NonNull EditText editUpdatePhone, @NonNull TitleBar titleBar, @NonNull TextView tvCountryNumber, @NonNull TextView tvCurrentPhone) {
        this.rootView = rootView;
        this.btnGetCode = btnGetCode;
        this.btnUpdatePhone = btnUpdatePhone;
        this.editSmsCode = editSmsCode;
        this.editUpdatePhone = editUpdatePhone;
        this.titleBar = titleBar;
        this.tvCountryNumber = tvCountryNumber;
        this.tvCurrentPhone = tvCurrentPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root is returned and can be cast in bind. With
        // attachToParent true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // IDs mix naming styles: btn_get_code fills btnGetCode, while btnUpdatePhone keeps the
            // same spelling, so renaming an ID means changing the matching lookup here.
            id = R.id.btn_get_code;
            Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.btnUpdatePhone;
            Button btnUpdatePhone = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdatePhone == null) {
                break missingId;
            }

            id = R.id.edit_sms_code;
            EditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (editSmsCode == null) {
                break missingId;
            }

            id = R.id.editUpdatePhone;
            EditText editUpdatePhone = ViewBindings.findChildViewById(rootView, id);
            if (editUpdatePhone == null) {
                break missingId;
            }

            // titleBar is only the fifth lookup, so when it is absent, the four views before it
            // have already been found and are then discarded.
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_country_number;
            TextView tvCountryNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryNumber == null) {
                break missingId;
            }

            id = R.id.tv_current_phone;
            TextView tvCurrentPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPhone == null) {
                break missingId;
            }

            // Requires a LinearLayout root; each argument was confirmed non-null by the checks
            // above.
            return new ActivityUpdatePhoneBinding((LinearLayout) rootView, btnGetCode, btnUpdatePhone,
                    editSmsCode, editUpdatePhone, titleBar, tvCountryNumber, tvCurrentPhone);
        }
        // id holds the failed lookup's ID; for example, with editSmsCode absent, this yields the
        // full resource name for edit_sms_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
