/*
 * Shows an alert dialog with the app icon, the app name as title and a content view inflated from
 * a layout. buildDialog assembles a fresh dialog each time the fragment asks for one through
 * onCreateDialog. OK only closes it, while the second button hands off to the hosting MainActivity
 * to show the licenses.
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

import com.brimebex.gpssatellitesviewer.MainActivity;
import com.brimebex.gpssatellitesviewer.R;

/**
 * The about dialog
 */
public class AboutDialog extends DialogFragment {

    public AboutDialog() {
    }

    /**
     * @see DialogFragment
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Delegates so the whole dialog is built in one public method; the saved state is passed
        // along but never read.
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

        builder.setIcon(R.mipmap.gpssatellitesviewer);

        builder.setTitle(R.string.app_name);

        // Inflate the dialog content
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // No parent is given because setView below is what places the view inside the dialog.
        View view = inflater.inflate(R.layout.about_dialog_content, null);
        builder.setView(view);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Casts the host, so this dialog must be shown from a MainActivity or clicking this button
        // throws ClassCastException.
        builder.setNegativeButton(R.string.action_openlicenses, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity)requireActivity()).showLicensesDialog();
            }
        });

        // Create the AlertDialog object
        return builder.create();
    }

}
