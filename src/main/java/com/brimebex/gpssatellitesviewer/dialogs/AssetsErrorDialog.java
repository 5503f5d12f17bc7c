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
 * The error dialog at start in case of problems at assets content
 */
public class AssetsErrorDialog extends DialogFragment {

    /**
     * Set only through setArguments; null when the bundle lacks the "AssetsErrorText" key.
     */
    CharSequence errorText;

    public AssetsErrorDialog() {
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
     * Reads the error text from the given arguments
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Only the text is kept. Arguments must be supplied before the dialog is built, since
        // buildDialog reads this field.
        errorText = args.getCharSequence("AssetsErrorText");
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

        builder.setTitle(R.string.error);

        builder.setMessage(errorText);

        // Acknowledge only; OK dismisses the dialog and does nothing else.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Create the AlertDialog object
        return builder.create();
    }

}
