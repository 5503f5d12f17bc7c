/*
 * Builds an information dialog whose title area is a custom view inflated from a layout, not a
 * text title and icon. Below it sit a content layout and a single OK button that just closes the
 * dialog. onCreateDialog hands straight to buildDialog, which reads nothing from the saved state.
 */
package com.brimebex.gpssatellitesviewer.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.brimebex.gpssatellitesviewer.R;

/**
 * The applicality dialog
 */
public class ApplicalityDialog extends DialogFragment {

    public ApplicalityDialog() {
    }

    /**
     * @see DialogFragment
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return buildDialog(savedInstanceState);
    }

    /**
     * The dialog builder
     *
     * @param savedInstanceState Supplied to onCreateDialog
     * @return The dialog content
     */
    public AppCompatDialog buildDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        LayoutInflater inflater = LayoutInflater.from(requireActivity().getApplicationContext());
        // Inflated with no parent and attachToRoot false, so the builder alone decides where the
        // view goes. setCustomTitle replaces the standard title, which is why neither setTitle nor
        // setIcon is called here.
        View inflated = inflater.inflate(R.layout.applicality_icon_big, null, false);
        builder.setCustomTitle(inflated);

        // Inflate the dialog content
        LayoutInflater inflaterL = requireActivity().getLayoutInflater();
        View view = inflaterL.inflate(R.layout.applicality_dialog_content, null);
        builder.setView(view);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Create the AlertDialog object
        return builder.create();
    }

}
