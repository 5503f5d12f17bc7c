/*
 * Shows a prompt with a button that calls openMarket on the hosting MainActivity and a decline
 * button that only closes the dialog. The message resource ID comes from the arguments bundle
 * through setArguments, which falls back to a default text resource. buildDialog puts that message
 * under the app name title.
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

import com.brimebex.gpssatellitesviewer.MainActivity;
import com.brimebex.gpssatellitesviewer.R;

/**
 * The market dialog
 */
public class MarketDialog extends DialogFragment {

    /**
     * Message resource ID; it is filled only by setArguments, so it stays 0 if no arguments are
     * ever set.
     */
    int marketTextResId;

    public MarketDialog() {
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
     * Reads the market text resource from the given arguments
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // The default applies when the bundle lacks the key, so callers may pass a bundle without
        // it.
        marketTextResId = args.getInt("MarketTextResourceID", R.string.market_text);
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

        builder.setMessage(marketTextResId);

        // Requires the host to be a MainActivity; otherwise the cast throws ClassCastException on
        // click.
        builder.setPositiveButton(R.string.action_market, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity)requireActivity()).openMarket();
            }
        });

        builder.setNegativeButton(R.string.nothanks, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Create the AlertDialog object
        return builder.create();
    }

}
