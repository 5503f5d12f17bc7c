/*
 * Lets the user pick a CRS base code from a single-choice list and, for two particular base codes,
 * a zone from a matching spinner, then saves base plus zone as one number. buildDialog splits the
 * stored code into base and zone, preselects both, and wires listeners that update the shared
 * fields selectedGs, usZoneIndex and caZoneIndex. updateZoneVisibility reads those same fields to
 * show the right spinner. On OK the zone value is added back to the base and written to default
 * shared preferences under gs_setting, and the hosting MainActivity is told to reload.
 */
package com.brimebex.gpssatellitesviewer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import com.brimebex.gpssatellitesviewer.MainActivity;
import com.brimebex.gpssatellitesviewer.R;
import com.brimebex.gpssatellitesviewer.various.GpsUtils;
import com.brimebex.gpssatellitesviewer.various.ViewSettings;

import java.util.Arrays;

/**
 * The CRS selection dialog
 */
public class CrsDialog extends DialogFragment {

    /**
     * Parallel arrays: gsNames are the list labels and gsValues the base codes at the same
     * positions, so a list position maps straight to a code.
     */
    CharSequence[] gsNames;
    String[] gsValues;
    /**
     * Zone values kept as decimal strings, indexed by each spinner's selected position.
     */
    String[] usValues;
    String[] caValues;
    int usZone = 0;
    int caZone = 0;
    /**
     * Code currently chosen in the list; it is shared by the list listener, updateZoneVisibility
     * and the OK handler.
     */
    int selectedGs;
    /**
     * Stays -1 when the base is not among gsValues, and then no row is pre-checked.
     */
    int gsIndex = -1;
    int usZoneIndex = 0;
    int caZoneIndex = 0;
    View dialogView;

    public CrsDialog() {
    }

    /**
     * Show the US and CA zone spinners only when needed
     */
    private void updateZoneVisibility() {
        // Reads dialogView, so it can only run after buildDialog has inflated the content. The
        // subsystem label shows for either zoned base.
        dialogView.findViewById(R.id.TV_CRS_subsystem).setVisibility(
                (selectedGs == 26929 || selectedGs == 3154) ? View.VISIBLE : View.GONE
        );
        // Each spinner shows only for its own base. Its selection is re-applied from the
        // remembered index on every call, so switching base away and back keeps the zone chosen
        // earlier.
        dialogView.findViewById(R.id.SP_us_zones).setVisibility((selectedGs == 26929) ? View.VISIBLE : View.GONE);
        ((AppCompatSpinner) dialogView.findViewById(R.id.SP_us_zones)).setSelection(usZoneIndex);
        dialogView.findViewById(R.id.SP_ca_zones).setVisibility((selectedGs == 3154) ? View.VISIBLE : View.GONE);
        ((AppCompatSpinner) dialogView.findViewById(R.id.SP_ca_zones)).setSelection(caZoneIndex);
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

        final Context context = requireActivity().getBaseContext();
        final ViewSettings currentSettings = GpsUtils.loadViewSettings(context);

        gsNames = getResources().getTextArray(R.array.gsArray);
        gsValues = getResources().getStringArray(R.array.gsValues);
        usValues = getResources().getStringArray(R.array.usValues);
        caValues = getResources().getStringArray(R.array.caValues);
        // crsCode holds the stored code, which may be a base plus a zone.
        selectedGs = currentSettings.crsCode;
        // Split a zoned code into its base code and zone
        if (GpsUtils.isSurveyFootCode(selectedGs)) {
            // Example: if GpsUtils treats a stored 26935 as a survey foot code, usZone becomes 6,
            // selectedGs becomes 26929, and usZoneIndex becomes the position of "6" in usValues.
            // Pressing OK unchanged then writes 26929 + 6 = 26935 back.
            usZone = selectedGs - 26929;
            selectedGs = 26929;
            usZoneIndex = Arrays.asList(usValues).indexOf("" + usZone);
        } else if (GpsUtils.isInternationalFootCode(selectedGs)) {
            caZone = selectedGs - 3154;
            selectedGs = 3154;
            caZoneIndex = Arrays.asList(caValues).indexOf("" + caZone);
        }
        // Looked up after the split, so a zoned code finds its base row.
        gsIndex = Arrays.asList(gsValues).indexOf("" + selectedGs);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setIcon(R.mipmap.gpssatellitesviewer);

        builder.setTitle(R.string.crs);

        dialogView = requireActivity().getLayoutInflater().inflate(R.layout.crs_dialog_content, null);
        builder.setView(dialogView);

        final ListView listView = dialogView.findViewById(R.id.LV_crs);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context,
                android.R.layout.simple_list_item_single_choice,
                gsNames);
        listView.setAdapter(adapter);

        // setSelection scrolls the row into view, while setItemChecked marks its radio button.
        if (gsIndex != -1) {
            listView.setSelection(gsIndex);

            listView.setItemChecked(gsIndex, true);
            listView.invalidate();
        }
        ((AppCompatSpinner) dialogView.findViewById(R.id.SP_us_zones)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinners only record their position; nothing is saved until OK.
                usZoneIndex = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ((AppCompatSpinner) dialogView.findViewById(R.id.SP_ca_zones)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                caZoneIndex = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Run once now so the initial base shows the right spinner before any click.
        updateZoneVisibility();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The list position indexes gsValues directly, relying on both arrays having the
                // same length and order.
                selectedGs = Integer.parseInt(gsValues[position]);
                updateZoneVisibility();
            }
        });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                // Bases other than the two zoned ones add nothing, so their code is saved as is. A
                // zone picked earlier for the other base is ignored, because only the array for
                // selectedGs is read.
                int zoneCodeToAdd = 0;
                switch (selectedGs) {
                    case 26929:
                        zoneCodeToAdd = Integer.parseInt(usValues[usZoneIndex]);
                        break;
                    case 3154:
                        zoneCodeToAdd = Integer.parseInt(caValues[caZoneIndex]);
                        break;
                }
                // Stored as a string; for example, base 3154 with a chosen caValues entry of "2"
                // saves "3156".
                edit.putString("gs_setting", "" + (selectedGs + zoneCodeToAdd));
                // commit writes synchronously, so the value is stored before reloadSettings is
                // called.
                edit.commit();
                ((MainActivity) requireActivity()).reloadSettings();
                // Sets the started flag only when it is not already set, so later CRS changes
                // leave it alone.
                if (!((MainActivity) requireActivity()).isStarted) ((MainActivity) requireActivity()).setStarted(true);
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
