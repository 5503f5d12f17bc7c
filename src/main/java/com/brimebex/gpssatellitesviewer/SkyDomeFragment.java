/*
 * Shows the sky dome view over an optional camera preview and keeps it oriented and zoomed. The
 * host activity must implement SkyDomeFragmentCallbacks. It is told once the view is set up, after
 * which it may push satellites and locations through setSatellites and updateLocation. onResume
 * loads and applies the zoom for the current orientation, starts the orientation tracker feeding
 * rotation matrices to the view, and opens the camera when the device has one; onPause stops both.
 * The zoom buttons change the view's zoom and store it under a portrait or landscape preference
 * key. A legend image is shown and hidden with scale animations.
 */
package com.brimebex.gpssatellitesviewer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.fragment.app.Fragment;

import com.brimebex.gpssatellitesviewer.various.CameraPreview;
import com.brimebex.gpssatellitesviewer.various.DeclinationCalculator;
import com.brimebex.gpssatellitesviewer.various.GpsUtils;
import com.brimebex.gpssatellitesviewer.various.OrientationTracker;
import com.brimebex.gpssatellitesviewer.various.SatelliteInfo;
import com.brimebex.gpssatellitesviewer.various.ViewSettings;

import java.util.ArrayList;

/**
 * Fragment used for managing interactions with and presentation of Sky Dome view
 * 
 */
public class SkyDomeFragment extends Fragment {

    private SkyDomeView skyDomeView;
    private SkyDomeFragment.SkyDomeFragmentCallbacks callbacks;
    private Display display;
    
    private Camera camera;
    private CameraPreview cameraPreview;
    private OrientationTracker sensorHelper;
    
    /**
     * Cleared as soon as the hide animation starts, so a click during the shrink shows the legend
     * again.
     */
    private boolean legendShown = false;
    
    /**
     * Set in onCreate from the camera system feature. It gates both starting and stopping the
     * preview, so a device without one never opens a camera.
     */
    private boolean hasCamera = false;    
    private boolean cameraReady = false;
    private boolean compassEnabled = false;

    private boolean hasActiveSatellites = false;
    private int[] satelliteTypes = new int[] { 1, 1, 1, 1, 1, 1 };
    
    private float[] satelliteValues = new float[] {
									0f, 0f, 0f, 0f, 0f, 0f };

    /**
     * hasAnySatelliteVisible reads only indexes 1 onward, so these defaults count as no visible
     * satellites.
     */
    private boolean[] satelliteVisible = new boolean[] { true, false, false, false, false, false};
    
    private Float zoomMin = 0f;
    private Float zoomMax = 0f;
    private Float zoomStep = 0.07f;

    /**
     * Applied to the view in onViewCreated. It stays 0 until updateLocation computes a value.
     */
    private Float declination = 0f;
    private DeclinationCalculator geomagneticField = new DeclinationCalculator();

    /**
     * Holds separate portrait and landscape zoom values. It is reloaded in onCreate, onCreateView
     * and onResume.
     */
    private ViewSettings zoomSettings;
    /**
     * Zoom for the current orientation. The zoom buttons set it from the view's return value, and
     * saveZoom writes it out.
     */
    private float zoom;

    private boolean showRuler = true;
    private boolean perspective = false;
    
    /**
     * Both animations scale around the right edge at the top (pivot x 1, y 0 relative to the
     * view), so the legend grows from and shrinks into its top-right corner.
     */
    private Animation showAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
    private Animation hideAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);

    /**
     * Uses getActivity() for the interpolators, so this must run after the view exists. The legend is only
     * set to GONE when the hide animation ends.
     */
    private void initAnimations() {
    	showAnimation.setInterpolator(getActivity(), android.R.anim.accelerate_decelerate_interpolator);
    	showAnimation.setStartOffset(0);
    	showAnimation.setDuration(200);
    	hideAnimation.setInterpolator(getActivity(), android.R.anim.accelerate_decelerate_interpolator);
    	hideAnimation.setStartOffset(0);
    	hideAnimation.setDuration(200);
    	hideAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding becomes final only here, so the legend stays on screen while it shrinks.
				// This relies on the fragment's view still existing when the animation ends.
				getView().findViewById(R.id.si_IV_legend).setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
    		
    	});
    }

    /**
     * ORs the flags from index 1 to the end; index 0 is never read. For example, {true, false,
     * false, false, false, false} gives false, while any true at index 1 to 5 gives true. An array
     * of length 0 or 1 gives false.
     */
    private boolean hasAnySatelliteVisible() {
    	boolean result = false;
    	
    	for (int index = 1; index < satelliteVisible.length; index++) {
    		result = result || satelliteVisible[index];
    	}
    	
		return result;
	}

    /**
     * Interface that must be implemented in order to handle interactions
     * with this fragment
     * 
     */
    public interface SkyDomeFragmentCallbacks {

        public void onSkyDomeReady();
    }

    public SkyDomeFragment() {
    }

    private void setupListeners() {
        // Tapping the dome only closes an open legend; it never opens it.
        skyDomeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (legendShown) {
                    hideLegend();
                }
            }
        });

        getView().findViewById(R.id.si_IB_legend).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (legendShown) {
                    hideLegend();
                }
                else {
                    showLegend();
                }
            }
        });

        getView().findViewById(R.id.si_IB_legend).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The button's content description is used as the toast text, so it must be set,
                // since toString is called on it.
                GpsUtils.showToast(v.getContext(), R.drawable.ic_more_vert_dark, v.getContentDescription().toString(), Toast.LENGTH_SHORT);
                return true;
            }
        });

        ((ZoomControls)getView().findViewById(R.id.zoomControls)).setOnZoomInClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The view returns the zoom it settled on. That value is kept and saved under the
                // current orientation's key.
                zoom = skyDomeView.zoomIn();
                saveZoom();
            }
        });

        ((ZoomControls)getView().findViewById(R.id.zoomControls)).setOnZoomOutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                zoom = skyDomeView.zoomOut();
                saveZoom();
            }
        });

    }

    /**
     * The bitmap is fetched from the view on each show, so it reflects the view's current state.
     * Visibility is set back to VISIBLE because the end of a hide leaves it GONE.
     */
    private void showLegend() {
        ((ImageView)getView().findViewById(R.id.si_IV_legend)).setImageBitmap(skyDomeView.getLegend());
        getView().findViewById(R.id.si_IV_legend).startAnimation(showAnimation);
        getView().findViewById(R.id.si_IV_legend).setVisibility(View.VISIBLE);
        legendShown = true;
    }

    private void hideLegend() {
        getView().findViewById(R.id.si_IV_legend).startAnimation(hideAnimation);
        legendShown = false;
    }

    private void updateZoom() {
    	// As we are saving a separate zoom configuration for landscape and portrait
    	// we have to select the right one
    	zoom = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? zoomSettings.zoomPortrait : zoomSettings.zoomLandscape;
    	
    	// skyDomeView can be null during activity creation when it has not been initialized JIT
    	if (skyDomeView != null) {
    		skyDomeView.setZoom(zoom);
    	}
    }
    
    /**
     * Any orientation other than portrait counts as landscape. For example, a landscape device
     * writes skydomezooml. commit writes synchronously on the calling thread.
     */
    private void saveZoom() {
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
    	SharedPreferences.Editor editor = prefs.edit();
    	// Save the right value depending on the current device orientation
    	editor.putFloat(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "skydomezoomp" : "skydomezooml" , zoom);
    	editor.commit();
    }

    /**
     * Any exception from Camera.open yields null, so callers get no exception from here.
     */
    private static Camera openCamera() {
    	Camera result = null;
    	
    	try {
    		result = Camera.open();
    	} catch (Exception e) {
    		result = null;
    	}

    	return result;
    }
    
    /**
     * A camera and preview are created only when none is held. Because stopCameraPreview sets
     * camera to null, every resume after a pause builds both again. The frame is emptied before
     * adding, so a preview view is never added to it twice.
     */
    private void startCameraPreview() {

    	if (camera == null) {
    		camera = openCamera();
    		cameraPreview = new CameraPreview(getActivity().getApplicationContext(), camera);
    	}
    	
    	FrameLayout preview = getView().findViewById(R.id.camera_preview);
    	preview.removeAllViews();
    	preview.addView(cameraPreview);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        zoomSettings = GpsUtils.loadViewSettings(getActivity());

        // Whatever getActivity() returns must implement SkyDomeFragmentCallbacks; otherwise this fails with
        // a descriptive ClassCastException.
        try {
            callbacks = (SkyDomeFragmentCallbacks) getActivity();
        } catch (ClassCastException exc) {
            throw new ClassCastException("Activity must implement SkyDomeFragmentCallbacks.");
        }

        return inflater.inflate(R.layout.skydome, container, false);
    }

    /**
     * The preview callback and surface callback are detached before release, so neither touches
     * the released camera. The method does nothing when no camera is held, so calling it twice is
     * harmless.
     */
    public void stopCameraPreview() {

        if (camera != null) {
        	camera.setPreviewCallback(null);
        	cameraPreview.getHolder().removeCallback(cameraPreview);
            camera.release();
            camera = null;
        }
    }

    public void updateLocation(Location location) {

        // A null location is ignored, and the previous declination stays on the view. skyDomeView
        // must already exist, so callers should wait for onSkyDomeReady.
        if (location != null) {
            geomagneticField.update(location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getTime());
            declination = (float) geomagneticField.getDeclination();
            skyDomeView.setDeclination(declination);                
        }    
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

        
        zoomSettings = GpsUtils.loadViewSettings(getActivity());
        
        // Created here but started only in onResume and stopped in onPause.
        sensorHelper = new OrientationTracker((SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE), getActivity().getWindow().getWindowManager());
        hasCamera = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // The view gets every stored setting before the host is told it is ready. This way data
        // pushed in response lands on a configured view.
        skyDomeView = getView().findViewById(R.id.si_SV_skyDomeView);
        skyDomeView.setDeclination(declination);
        skyDomeView.setShowRuler(showRuler);
        skyDomeView.setPerspective(perspective);
        skyDomeView.setZoom(zoom);

        setupListeners();
        initAnimations();
        
        // Checked because onDetach clears callbacks.
        if (callbacks != null) {
            callbacks.onSkyDomeReady();
        }
    }

    public void setSatellites(ArrayList<SatelliteInfo> satelliteArrayList, int[] accuracies, int[] satsUsedInFix, int satsUsedCount, int satsVisibleCount) {
    	
    	// Passes the list straight to the view, so this needs onViewCreated to have run.
    	skyDomeView.setSatelittes(satelliteArrayList);
    }

    public void setSatelliteData(final int[] types, final float[] accuracies) {
        // Keeps the caller's arrays by reference, with no copying or length check.
        satelliteTypes = types;
        satelliteValues = accuracies;
    }

    public void setSatelliteVisibility(boolean[] visible) {
        satelliteVisible = visible;
        // hasActiveSatellites is recomputed on every update, so it always matches the array just
        // stored.
        hasActiveSatellites = hasAnySatelliteVisible();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a later onViewCreated skips the ready callback while detached.
        callbacks = null;
    }

    
        @Override
        public void onResume() {
            super.onResume();
            zoomSettings = GpsUtils.loadViewSettings(getActivity());

            // Portrait takes zoomSettings.zoomPortrait and landscape zoomSettings.zoomLandscape,
            // matching the keys used in saveZoom.
            zoom = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? zoomSettings.zoomPortrait : zoomSettings.zoomLandscape;
            if (skyDomeView != null) {
                skyDomeView.setZoom(zoom);
            }

            updateZoom();
            
            // The sensor and the camera are started here and stopped in onPause(), so neither stays held
            // while paused. Rotation changes are ignored; only the orientation matrix reaches the
            // view.
            sensorHelper.start(new OrientationTracker.OrientationListener() {
				
				@Override
				public void onRotationChanged(int rotation) {
				}
				
				@Override
				public void onOrientation(float yaw, float pitch, float roll, float[] matrix) {
					skyDomeView.setMatrix(matrix);
				}
			});

            if (hasCamera) {
                startCameraPreview();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // Stops in the same order as onResume started: sensor first, then the camera if the
            // device has one.
            sensorHelper.stop();
            
            if (hasCamera) {
                stopCameraPreview();
            }
        }
    }
