/*
 * Shows a help message chosen by the caller, passed as a string resource ID in the arguments
 * bundle under HelpTextResourceID. setArguments copies that ID into a field, so it must be called
 * before the dialog is built. buildDialog then uses it as the message under the app name title,
 * with a single OK button.
 */
package com.brimebex.gpssatellitesviewer.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.brimebex.gpssatellitesviewer.R;

/**
 * The help dialog
 */
public class HelpDialog extends DialogFragment {

    /**
     * String resource ID used as the message; it is set only in setArguments.
     */
    int helpTextResId;

    public HelpDialog() {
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
     * Reads the help text resource from the given arguments
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // No default is passed, so a bundle without the key yields 0.
        helpTextResId = args.getInt("HelpTextResourceID");
    }

    /**
     * The dialog builder
     *
     * @param savedInstanceState Supplied to onCreateDialog
     * @return The dialog content
     */
    public AppCompatDialog buildDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setIcon(R.mipmap.gpssatellitesviewer);

        builder.setTitle(R.string.app_name);

        builder.setMessage(helpTextResId);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Create the AlertDialog object
        return builder.create();
    }

}
