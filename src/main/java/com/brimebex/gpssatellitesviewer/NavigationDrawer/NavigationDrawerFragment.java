/*
 * Runs the navigation drawer. It builds the list of entries, shows them through NavigationAdapter
 * in a ListView, and reports the chosen position to the host activity through
 * NavigationDrawerCallbacks. The selected position lives in currentPosition: it is saved with the
 * instance state, restored in onCreate and reported again at once. The activity must call setUp
 * after the view exists to wire the DrawerLayout, the toolbar toggle and the first-run auto-open.
 * Until then drawerLayout and drawerContainer are null, which is why the selection and menu code
 * check them. Whether the user has ever opened the drawer is kept in the default shared
 * preferences.
 */
package com.brimebex.gpssatellitesviewer.NavigationDrawer;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brimebex.gpssatellitesviewer.MainActivity;
import com.brimebex.gpssatellitesviewer.R;

import java.util.ArrayList;

/**
 * Fragment used for managing interactions with and presentation of a navigation
 * drawer.
 */
public class NavigationDrawerFragment extends androidx.fragment.app.Fragment {

    /**
     * Used to store the last screen position the user selected in the drawer.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Index into items. Position 0 is the header, which the adapter disables, so clicks only
     * select 1 or higher. On a fresh start, however, onCreate reports this default 0.
     */
    private int currentPosition = 0;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private View drawerContainer;
    /**
     * Mirrors the navigation_drawer_learned preference; while it is false, setUp opens the drawer
     * by itself.
     */
    private boolean userLearnedDrawer;
    /**
     * True when onCreate received a saved bundle. It stops setUp from auto-opening the drawer
     * again after, for example, a rotation.
     */
    private boolean fromSavedState;
    /**
     * Filled by initItems and handed by reference to each new NavigationAdapter.
     */
    private ArrayList<NavigationItem> items = new ArrayList<NavigationItem>();

    
    public NavigationDrawerFragment() {
    }

    /**
     * Reached only from onCreateOptionsMenu while the drawer is open. It puts the app name back as
     * the title in standard navigation mode.
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.app_name);
    }

    private ActionBar getSupportActionBar() {
        // The cast assumes the host is an AppCompatActivity; any other host throws
        // ClassCastException here.
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }

    /**
     * Every step is null-checked because onCreate calls this before the list and layout exist.
     * The position is stored first so setupAdapter can check it later.
     */
    private void selectItem(int position) {
        currentPosition = position;
        
        if (drawerList != null) {
            drawerList.setItemChecked(position, true);
        }
        
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerContainer);
        }
        
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    /**
     * Interface that must be implemented in order to handle events dispatched
     * from the drawer.
     * 
     */
    public static interface NavigationDrawerCallbacks {

        /**
         * Receives the raw list position, so the meaning of each number follows the order built in
         * initItems.
         */
        void onNavigationDrawerItemSelected(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Items are rebuilt on every view creation, so a new view reflects MainActivity's current
        // k flag.
        initItems();

        // The layout's root must itself be a ListView, or this cast fails.
        drawerList = (ListView)inflater.inflate(R.layout.navigation_drawer_fragment, container, false);

        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

                selectItem(position);
            }
        });

        // Must follow initItems so the adapter sees the filled list. It also applies the check
        // mark for currentPosition, which onCreate may have set while drawerList was still null.
        setupAdapter();

        return drawerList;
    }

    /**
     * Clearing first stops repeated calls from duplicating entries. The order sets the positions
     * the callback receives: position 0 is the header the adapter renders specially. Items built
     * with true show their row's divider view.
     */
    public void initItems() {
    	
    	items.clear();

    	items.add(new NavigationItem(
    			 getResources().getString(R.string.app_name),
    			 getResources().getString(R.string.by_applicality),
	                 R.drawable.satellite_dark, "", false));                
    	items.add(new NavigationItem(getResources().getString(R.string.action_position),"",
    			    R.drawable.position_dis, getResources().getString(R.string.cd_action_position), false));
    	items.add(new NavigationItem(getResources().getString(R.string.action_compassview),"",
    				R.drawable.compass_dis, getResources().getString(R.string.cd_action_compassview), false));
    	items.add(new NavigationItem(getResources().getString(R.string.action_skyview),"",
    				R.drawable.camera_dis, getResources().getString(R.string.cd_action_skyview), true));

    	// When MainActivity's k is true, the market entry is left out and every later position
    	// shifts down by one. For example, the action_crs entry moves from position 5 to 4.
    	if (!((MainActivity)getActivity()).k) {
        	items.add(new NavigationItem(getResources().getString(R.string.action_market),"",
        			   R.drawable.market_dis, getResources().getString(R.string.cd_action_market), false));
    	}
    	
    	items.add(new NavigationItem(getResources().getString(R.string.action_crs),"",
    			R.drawable.crs_dis, getResources().getString(R.string.cd_action_crs), false));
    	items.add(new NavigationItem(getResources().getString(R.string.action_units),"",
    			R.drawable.ruler_dis, getResources().getString(R.string.cd_action_units), true));
    	items.add(new NavigationItem(getResources().getString(R.string.action_about),"",
    	        R.drawable.about_dis, getResources().getString(R.string.cd_action_about), false));
    	items.add(new NavigationItem(getResources().getString(R.string.action_help),"",
    	        R.drawable.help_dis, getResources().getString(R.string.cd_action_help), false));
    	items.add(new NavigationItem(getResources().getString(R.string.action_exit),"",
               R.drawable.x_dis, getResources().getString(R.string.cd_action_exit), true));
    	// The final entry has an empty title and shows only its image, with a content description
    	// for accessibility.
    	items.add(new NavigationItem("","",
                R.drawable.applicality_overlay, getResources().getString(R.string.cd_action_applicality), false));
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Callbacks are set here, before onCreate, so the selectItem call in onCreate can
            // already report to the activity.
            callbacks = (NavigationDrawerCallbacks)activity;
        } catch (ClassCastException exc) {
            throw new ClassCastException(
                    "Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setUp, which uses it to decide whether to open the drawer on first run.
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);
        
        // Without a bundle, currentPosition keeps its default of 0, so selectItem(0) reports the
        // header position to the activity.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedState = true;
        }

        // Runs before the view and setUp exist, so only the stored position and the callback take
        // effect here.
        selectItem(currentPosition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar.
        // See also setupActionBar, which sets up the action bar while the drawer is open.
        if (drawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
            setupActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * fragmentId must name the view that holds this fragment, because that view is what gets
     * opened and closed. This must run after onCreate has read userLearnedDrawer.
     */
    public void setUp(AppCompatActivity activity, int fragmentId,
            DrawerLayout drawerLayout, Toolbar toolbar) {

        this.drawerContainer = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // Set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        // ActionBarDrawerToggle ties together the proper interactions
        // between the navigation drawer and the action bar app icon.
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            // The isAdded check skips work once the fragment has left its activity, when
            // getActivity would return null. The first open records the learned flag with apply,
            // which writes in the background. Both callbacks invalidate the options menu so that
            // onCreateOptionsMenu runs again against the new drawer state.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!NavigationDrawerFragment.this.isAdded()) {
                    return;
                }

                if (!userLearnedDrawer) {
                    userLearnedDrawer = true;
                    PreferenceManager.getDefaultSharedPreferences(NavigationDrawerFragment.this.getActivity()).edit().putBoolean("navigation_drawer_learned", true).apply();
                }

                NavigationDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!NavigationDrawerFragment.this.isAdded()) {
                    return;
                }

                NavigationDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
            }
        };

        // Registers the toggle as the drawer's listener, so open and close events reach the
        // overrides above.
        drawerLayout.setDrawerListener(drawerToggle);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        // Matches the toolbar's drawer icon to the drawer's current open or closed state.
        drawerToggle.syncState();

        // If the user hasn't 'learned' about the drawer, open it to introduce
        // them to the drawer.
        if (!userLearnedDrawer && !fromSavedState) {
            drawerLayout.openDrawer(drawerContainer);
        }

        // Defer code dependent on restoration of previous instance state.
        drawerLayout.post(new Runnable() {

            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the item first, so the home button opens or closes the drawer instead of
        // reaching the checks below.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // action_help comes from the global menu inflated while the drawer is open; here it only
        // shows a toast.
        if (item.getItemId() == R.id.action_help) {
            Toast.makeText(getActivity(), "Help action.", Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs drawerList, so it is only valid after onCreateView has inflated the list.
     */
    public void setupAdapter() {

        drawerList.setAdapter(new NavigationAdapter(getActivity().getApplicationContext(), items));
        drawerList.setItemChecked(currentPosition, true);
    }

    public boolean isDrawerOpen() {
        // Reports false until setUp has supplied the layout.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerContainer);
    }

    /**
     * Closes every drawer in the layout. It relies on setUp having set drawerLayout.
     */
    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a selectItem call while detached skips the callback.
        callbacks = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns on onCreateOptionsMenu and onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, which also sets fromSavedState.
        outState.putInt(STATE_SELECTED_POSITION, currentPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        drawerToggle.onConfigurationChanged(newConfig);
    }
}
