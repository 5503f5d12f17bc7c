/*
 * Displays the open licenses text as a plain message, under a title that uses the same label as
 * AboutDialog's licenses button. An OK button only closes it. buildDialog runs each time
 * onCreateDialog does and reads no arguments or saved state.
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
 * The open licenses dialog
 */
public class LicensesDialog extends DialogFragment {

    public LicensesDialog() {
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

        builder.setIcon(R.mipmap.gpssatellitesviewer);

        builder.setTitle(R.string.action_openlicenses);

        // Resolves the text through the fragment's getString, which needs the fragment to be
        // attached to a context.
        builder.setMessage(getString(R.string.open_licenses));

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Create the AlertDialog object
        return builder.create();
    }

}
