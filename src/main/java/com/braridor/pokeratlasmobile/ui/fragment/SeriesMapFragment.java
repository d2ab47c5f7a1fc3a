/*
 * Plots up to 30 poker series as logo markers on a Google map and shows a details card for the
 * tapped series. newInstance packs the series list into fragment arguments as JSON, and onCreate
 * parses and trims it. onViewCreated binds views and animations, then setupSeriesMap looks up each
 * series' venue through VenuesManager and counts the replies. When the count reaches the list
 * size, setupMap gets the map asynchronously, centres it, and calls updateMarkers, which loads
 * each logo with Glide and records every added marker in mSeriesMarkers so marker clicks can find
 * their series. The fragment forwards its own lifecycle callbacks to the embedded MapView.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.SeriesDetailsActivity;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeriesMapFragment extends Fragment {

    private View mView;
    /**
     * Pairs each marker added to the map with its series; filled from Glide callbacks as logos
     * arrive and emptied at the start of every updateMarkers call.
     */
    private final List<SeriesMarker> mSeriesMarkers = new ArrayList<>();
    private List<Series> mSeries = new ArrayList<>();
    private MapView mMapView;
    private Area mArea;
    private GoogleMap mMap;
    /**
     * Fallback size in pixels for camera bounds when the root view has not been measured yet.
     */
    private static final int DEFAULT_MAP_DIMENSION = 600;
    /**
     * Distance in metres, equal to 0.5 mile, used to pad a lone marker's bounds.
     */
    private static final double HALF_A_MILE = 804.672;
    /**
     * Compass headings in degrees clockwise from north, as SphericalUtil.computeOffset expects.
     */
    private static final double HEADING_NORTH_EAST = 45;
    private static final double HEADING_SOUTH_WEST = 225;
    public static LatLng CENTER_OF_US = new LatLng(38.2749680, -95.7069364);
    public static float ZOOM_LEVEL = 8.5f;
    private ProgressBar mProgressBar;
    /**
     * Padding in pixels between the fitted markers and the map edge; computed from 48dp in
     * onViewCreated.
     */
    private int mMapZoomPadding;
    private LinearLayout mMainLayout;
    private FrameLayout mMapDetailsLayout;
    private ImageView seriesImageView;
    private RobotoTextView seriesNameView;
    private RobotoTextView casinoNameView;
    private RobotoTextView locationView;
    private RobotoTextView dateView;
    private FloatingActionButton mFab;
    private Animation mSlideInBottom;
    private Animation mSlideOutBottom;
    private Series mSelectedSeries;
    private Animation mSlideOutRight;
    /**
     * Keyed by series id, not venue id, so lookups during marker drawing, card filling and the FAB
     * click all go through the series.
     */
    private final Map<Integer, Venue> mVenuesMap = new HashMap<>();
    /**
     * Counts series whose venue lookup has finished in any way; the map is built once this equals
     * mSeries.size().
     */
    private int mRequestCount = 0;

    /**
     * The series list is stored as a JSON string argument; the user entry is added only when a
     * user is given.
     */
    public static SeriesMapFragment newInstance(List<Series> series, Location location, User upcomingCommitmentUser) {
        SeriesMapFragment smf = new SeriesMapFragment();

        Bundle args = new Bundle();
        // The TypeToken keeps the generic element type, so Gson serialises each element as a
        // Series.
        String seriesString = new Gson().toJson(series, new TypeToken<List<Series>>(){}.getType());
        args.putString("series", seriesString);
        args.putParcelable("location", location);
        if (upcomingCommitmentUser != null) {
            String upcomingCommitmentString = new Gson().toJson(upcomingCommitmentUser, User.class);
            args.putString("user", upcomingCommitmentString);
        }
        smf.setArguments(args);
        return smf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String seriesString = getArguments().getString("series");
            if (Util.isPresent(seriesString)) {
                // set series to be plotted
                mSeries = new Gson().fromJson(seriesString, new TypeToken<List<Series>>(){}.getType());
                // plot at most 30 series
                if (mSeries.size() > 30) {
                    // Trims the list in place, e.g. 45 parsed series drop indices 30 to 44 and
                    // keep the first 30 in their original order.
                    mSeries.subList(30, mSeries.size()).clear();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_series_map, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        mArea = PokerAtlasSingleton.getInstance().getArea();
        // Converts 48dp to pixels for the current screen, e.g. 144 px at density 3.0.
        mMapZoomPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // animations
        mSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        mSlideOutRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        mSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        // These durations replace whatever the animation resources define, so the slide-out
        // animations take 200 ms and the slide-in 250 ms.
        mSlideOutBottom.setDuration(200);
        mSlideOutRight.setDuration(200);
        mSlideInBottom.setDuration(250);

        mProgressBar = mView.findViewById(R.id.series_map_progressBar);
        mMapView = mView.findViewById(R.id.series_mapview);
        // MapView needs its host to call onCreate before getMapAsync; passing null means no saved
        // map state is restored.
        mMapView.onCreate(null);
        // Card views and the progress bar must be bound before setupSeriesMap, whose callbacks and
        // listeners use them.
        setupSeriesCardViews();
        setupSeriesMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
        super.onLowMemory();
    }

    private void setupSeriesCardViews() {
        mMainLayout = mView.findViewById(R.id.series_item_main);
        mMapDetailsLayout = mView.findViewById(R.id.series_map_details_layout);
        seriesImageView = mView.findViewById(R.id.series_cardview_imageview);
        seriesNameView = mView.findViewById(R.id.series_cardview_nameview);
        casinoNameView = mView.findViewById(R.id.series_cardview_casinoview);
        locationView = mView.findViewById(R.id.series_cardview_locationview);
        dateView = mView.findViewById(R.id.series_cardview_dateview);
        mFab = mView.findViewById(R.id.series_map_fab);

        // Tapping the card opens details for the series currently shown; nothing happens when no
        // series is selected.
        mMainLayout.setOnClickListener(view -> {
            if (mSelectedSeries != null) {
                startSeriesRoomActivity(mSelectedSeries);
            }
        });
    }

    private void setupSeriesMap() {
        // When Util.isPresent rejects the list, no request is made and setupMap is never reached,
        // so the map stays unconfigured.
        if (!Util.isPresent(mSeries)) {
            return;
        }
        // Resets the counter and venue map so a fresh run does not mix in results from an earlier
        // one.
        mRequestCount = 0;
        mProgressBar.setVisibility(View.VISIBLE);
        mVenuesMap.clear();
        for (final Series series : mSeries) {
            // Every series adds exactly one to mRequestCount, through onFinished, onError or the
            // else branch. With 3 series where one has no venue id, the else branch counts 1 at
            // once, the two replies bring it to 3, and whichever reply arrives last triggers
            // setupMap.
            Integer venueId = series.getVenueId();
            if (venueId != null) {
                VenuesManager.getVenueById(venueId, true, new VenuesManager.RequestListener<VenueResponse>() {
                    @Override
                    public void onFinished(VenueResponse object, int statusCode) {
                        mRequestCount++;
                        Venue venue = object.getVenue();
                        if (venue != null) {
                            // A missing venue leaves the series out of mVenuesMap, so
                            // updateMarkers later skips it.
                            mVenuesMap.put(series.getId(), venue);
                        }
                        if (mRequestCount == mSeries.size()) {
                            mProgressBar.setVisibility(View.GONE);
                            setupMap();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mRequestCount++;
                        if (mRequestCount == mSeries.size()) {
                            mProgressBar.setVisibility(View.GONE);
                            setupMap();
                        }
                    }
                });
            } else {
                // Counted synchronously; if no series has a venue id, setupMap runs during the
                // last loop iteration.
                mRequestCount++;
                if (mRequestCount == mSeries.size()) {
                    mProgressBar.setVisibility(View.GONE);
                    setupMap();
                }
            }
        }
    }

    /**
     * getMapAsync hands the map back later in a callback, so all map setup, including marker
     * drawing, happens inside it.
     */
    private void setupMap() throws SecurityException {
        mMapView.getMapAsync(googleMap -> {
            mMap = googleMap;

            if (mMap != null) {
                mMap.getUiSettings().setMapToolbarEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                // Check Permissions Now
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mMap.setMyLocationEnabled(true);
                }

                // Falls back to the fixed centre of the US when the current area has no
                // coordinates.
                LatLng center = mArea.getCoordinates();
                if (center == null) {
                    center = CENTER_OF_US;
                }
                // Center map on the current area
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, ZOOM_LEVEL));
                // Maps initialisation must come before updateMarkers, which creates marker icons
                // through BitmapDescriptorFactory.
                MapsInitializer.initialize(getActivity());
                updateMarkers();
                mMap.setOnMarkerClickListener(mOnMarkerClickListener);
                // A tap on empty map hides the card and clears the selection, so the card click
                // does nothing until another marker is chosen.
                mMap.setOnMapClickListener(latLng -> {
                    if (mMapDetailsLayout.getVisibility() == View.VISIBLE) {
                        mMapDetailsLayout.setVisibility(View.GONE);
                        mMapDetailsLayout.startAnimation(mSlideOutBottom);
                        mSelectedSeries = null;
                    }
                });

            } else {
                int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
                if (status != ConnectionResult.SUCCESS) {
                    GooglePlayServicesUtil.getErrorDialog(status, getActivity(), 0);
                }
            }
        });
    }

    /**
     * Finds the tapped marker's series by a linear scan of mSeriesMarkers; a marker not in the
     * list gives null.
     */
    private final GoogleMap.OnMarkerClickListener mOnMarkerClickListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Series selectedSeries = null;
            for (SeriesMarker seriesMarker : mSeriesMarkers) {
                if (seriesMarker.getMarker().equals(marker)) {
                    selectedSeries = seriesMarker.getSeries();
                    break;
                }
            }
            final Series finalSeries = selectedSeries;
            // Animate out the details view. Once the animation has finished, update the data and animate it back in.
            if (mMapDetailsLayout.getVisibility() == View.VISIBLE) {
                if (mSelectedSeries == null || (finalSeries != null && !finalSeries.equals(mSelectedSeries))) {
                    mMapDetailsLayout.setVisibility(View.GONE);
                    mMapDetailsLayout.startAnimation(mSlideOutRight);
                    mSlideOutRight.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The listener detaches itself so a later run of this shared animation
                            // cannot refill the card with this earlier series.
                            mSlideOutRight.setAnimationListener(null);
                            updateMapSeriesCard(finalSeries);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }

            // Series details view is not visible, so just update and show it.
            } else {
                updateMapSeriesCard(finalSeries);
            }
            // Returning false lets the map also run its default marker-click behaviour.
            return false;
        }
    };

    @Nullable
    private Marker addMarkerFor(LatLng coordinates, Bitmap bitmap) {
        MarkerOptions markerOptions = new MarkerOptions()
                .position(coordinates)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return mMap.addMarker(markerOptions);
    }

    /**
     * Rebuilds all markers from scratch; the coordinates used for zooming are collected
     * synchronously, so the zoom covers every series with a venue location and logo URL, even if
     * its image later fails to load.
     */
    private void updateMarkers() {
        if (mMap != null) {
            mMap.clear();
        }
        mSeriesMarkers.clear();
        if (mMap == null || mSeries == null) {
            return;
        }
        ArrayList<LatLng> coordinates = new ArrayList<>();
        Context context = PokerAtlasApp.getContext();
        for (final Series series : mSeries) {
            final Venue venue = mVenuesMap.get(series.getId());
            if (venue == null) {
                continue;
            }
            final LatLng coord = venue.getCoordinates();
            if (coord == null) {
                continue;
            }
            String logoUrl = series.getLogoUrl();
            // A series logo is preferred over the venue logo; a series with neither gets no marker
            // and is left out of the zoom.
            if (logoUrl == null) {
                logoUrl = venue.getLogoUrl();
            }
            if (logoUrl == null) {
                continue;
            }
            coordinates.add(coord);

            // Each series inflates its own marker view, so Glide callbacks arriving in any order
            // never share an ImageView.
            final View markerView = View.inflate(getActivity(), R.layout.map_marker_layout, null);
            final ImageView markerImage = markerView.findViewById(R.id.map_marker_image);
                // Glide is given the application context, so the load is not tied to this
                // fragment; the getActivity check in the callback stops work once the fragment is
                // detached.
                Glide.with(context).asBitmap().load(Uri.parse(logoUrl)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap bitmap, Transition<? super Bitmap> transition) {
                        if (getActivity() == null) return;
                        markerImage.setImageBitmap(bitmap);
                        // Renders the inflated layout, logo included, into a bitmap used as the
                        // marker icon.
                        Bitmap markerBitmap = Util.convertViewToBitmap(markerView);
                        if (markerBitmap != null) {
                            Marker marker = addMarkerFor(coord, markerBitmap);
                            // Markers are recorded in the order their logos finish loading, not in
                            // mSeries order.
                            mSeriesMarkers.add(new SeriesMarker(marker, series));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        }

        zoomMapToFitCoordinates(coordinates);
    }

    /**
     * Ignores null, then makes this series the selection and fills the card. The image is cleared
     * first so the previous logo never shows while the new one loads, and the logo falls back to
     * the venue's as in updateMarkers.
     */
    private void updateMapSeriesCard(Series series) {
        if (series == null) {
            return;
        }
        mSelectedSeries = series;

        seriesImageView.setImageDrawable(null);
        seriesNameView.setText(series.getName());
        casinoNameView.setText(series.getVenueName());
        locationView.setText(series.getCityState());
        dateView.setText(DateUtil.getDateRange(series.getStartDate(), series.getEndDate()));
        String logoUrl = series.getLogoUrl();
        if (logoUrl == null) {
            Venue venue = mVenuesMap.get(series.getId());
            if (venue != null) {
                logoUrl = venue.getLogoUrl();
            }
        }
        PokerAtlasApp.glide(logoUrl).into(seriesImageView);
        mMapDetailsLayout.setVisibility(View.VISIBLE);
        mMapDetailsLayout.startAnimation(mSlideInBottom);

        // The FAB listener is replaced on every call and captures this series, so it always opens
        // directions for the card being shown.
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The venue is looked up by series id when the button is pressed; without a venue
                // the tap does nothing.
                Venue venue = mVenuesMap.get(series.getId());
                if (venue != null) {
                    String maps_url = Util.googleMapUriFromVenue(venue);
                    Uri mapsUri = Uri.parse(maps_url);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapsUri);
                    startActivity(mapIntent);
                }
            }
        });
    }

    /**
     * Fits the camera to the given points; does nothing with no map or no points.
     */
    private void zoomMapToFitCoordinates(List<LatLng> coordinates) {
        if (mMap == null || coordinates.isEmpty()) {
            return;
        }
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng coordinate : coordinates) {
            builder.include(coordinate);
        }
        // A single point gives zero-size bounds, so two points half a mile to the north-east and
        // south-west are added, framing roughly a one-mile diagonal around it.
        if (coordinates.size() == 1) {
            LatLng coordinate = coordinates.get(0);
            builder.include(SphericalUtil.computeOffset(coordinate, HALF_A_MILE, HEADING_NORTH_EAST));
            builder.include(SphericalUtil.computeOffset(coordinate, HALF_A_MILE, HEADING_SOUTH_WEST));
        }
        // Passing explicit dimensions means the bounds update does not depend on the map having
        // been laid out; e.g. an unmeasured width of 0 becomes 600.
        final int width = atLeastTheDefault(mView.getWidth());
        final int height = atLeastTheDefault(mView.getHeight());

        final LatLngBounds bounds = builder.build();
        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, mMapZoomPadding);

        // Any exception from animateCamera is printed and the camera keeps its current view.
        try {
            mMap.animateCamera(cu);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start the series details activity for the selected series
     */
    private void startSeriesRoomActivity(Series series) {
        // The series reaches the details screen through the static SeriesDetailsActivity.SERIES
        // field, not through intent extras.
        SeriesDetailsActivity.SERIES = series;
        Intent mIntent = new Intent(getActivity(), SeriesDetailsActivity.class);
        if (getActivity() != null) {
            getActivity().startActivity(mIntent);
        }
    }

    /**
     * Returns the dimension unchanged when positive; zero or negative becomes
     * DEFAULT_MAP_DIMENSION.
     */
    private int atLeastTheDefault(final int dimension) {
        return dimension <= 0 ? DEFAULT_MAP_DIMENSION : dimension;
    }

    /**
     * Immutable pairing of a map marker and the series it represents, used to resolve marker
     * clicks.
     */
    private static class SeriesMarker {
        private final Marker marker;
        private final Series series;

        public SeriesMarker(final Marker marker, final Series series) {
            this.marker = marker;
            this.series = series;
        }

        public Marker getMarker() {
            return marker;
        }

        public Series getSeries() {
            return series;
        }
    }
}
