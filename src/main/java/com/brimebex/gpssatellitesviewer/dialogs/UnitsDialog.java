/*
 * Lets the user pick a unit from a single-choice list built from the monArray resource and saves
 * the choice to default shared preferences. buildDialog converts the stored 1-based units setting
 * into a list index, and the row listener updates the shared unitIndex field. The OK handler
 * converts the index back and asks the hosting MainActivity to reload its settings, while Cancel
 * discards the pick.
 */
package com.brimebex.gpssatellitesviewer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.brimebex.gpssatellitesviewer.MainActivity;
import com.brimebex.gpssatellitesviewer.R;
import com.brimebex.gpssatellitesviewer.various.GpsUtils;

/**
 * The units selection dialog
 */
public class UnitsDialog extends DialogFragment {

    /**
     * Current 0-based list position, shared between the row listener and the OK handler.
     */
    int unitIndex;

    public UnitsDialog() {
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
        final Context context = requireActivity().getApplicationContext();
        // Stored units setting is 1-based, the list index 0-based
        unitIndex = GpsUtils.loadViewSettings(context).units - 1;

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setIcon(R.mipmap.gpssatellitesviewer);

        builder.setTitle(R.string.units);

        // Pre-checks the saved unit; a stored unit of 0 gives index -1, so no row is checked.
        builder.setSingleChoiceItems(R.array.monArray, unitIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only remembers the row; the dialog stays open and nothing is saved until OK.
                unitIndex = which;
            }
        });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int id) {
                final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                // Adds 1 to return to the stored scale, so row 2 saves "3". If no row was ever
                // checked, -1 saves "0".
                edit.putString("units", "" + (unitIndex + 1));
                // commit writes synchronously, so the new value is stored before reloadSettings is
                // called.
                edit.commit();
                ((MainActivity)requireActivity()).reloadSettings();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Create the AlertDialog object
        return builder.create();
    }

}
