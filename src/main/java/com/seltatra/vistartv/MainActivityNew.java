/*
 * Runs the app's main screen: a drawer menu and a bottom bar swap fragments into one content
 * frame, and a draggable panel holds a YouTube player on top with a detail fragment below.
 * Fragments, the confirm dialog and the drawer adapter call back through the listener interfaces;
 * each video pick resets and maximizes the panel, then playVideo stores the ids, asks the server
 * for a saved position and loads the player. Panel moves pause or resume playback and send the
 * current position back to the server. The drawer list, icon maps and selected index are static,
 * so the static highlight and lock helpers need onInit to have run first. Login state lives in
 * shared preferences, and the drawer header is rebuilt from it each time the drawer opens.
 */
package com.seltatra.vistartv;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.github.pedrovgs.DraggableListener;
import com.github.pedrovgs.DraggablePanel;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.adapter.BaseRvAdapter;
import com.seltatra.vistartv.adapter.NavigationDrawerAdapters;
import com.seltatra.vistartv.conn.requests.VideoRequest;
import com.seltatra.vistartv.dialog.ConfirmDialog;
import com.seltatra.vistartv.fragments.BaseInterfaceFragment;
import com.seltatra.vistartv.fragments.DetailFragmentNew;
import com.seltatra.vistartv.fragments.DraggablePanelChange;
import com.seltatra.vistartv.fragments.HomeFragment;
import com.seltatra.vistartv.fragments.SearchFragment;
import com.seltatra.vistartv.fragments.SeeMoreFragmentNew;
import com.seltatra.vistartv.fragments.VideoFragment;
import com.seltatra.vistartv.fragments.WishListFragment;
import com.seltatra.vistartv.login.LoginFacebook;
import com.seltatra.vistartv.models.NavigationDrawerModel;
import com.seltatra.vistartv.models.UserModel;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilityImage;
import com.seltatra.vistartv.utility.UtilityKey;
import com.seltatra.vistartv.utility.UtilityMethod;
import com.seltatra.vistartv.utility.UtilityScreen;
import com.seltatra.vistartv.utility.UtilitySetGet;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the callbacks that the video, detail, search and see-more fragments, the confirm
 * dialog, the drawer adapter and the YouTube initializer call, so every navigation and playback
 * request comes back to this activity.
 */
public class MainActivityNew extends BaseActivity implements VideoFragment.SeeMoreListener, VideoFragment.VideoListener,
        YouTubePlayer.OnInitializedListener, DraggablePanelChange.ChangeDataDraggablePanel, BaseInterfaceFragment.OpenFragment,
        DetailFragmentNew.DetailPlayVideo, ConfirmDialog.DialogConfirmListener, BaseRvAdapter.OnItemListener {

    /**
     * Static so that DrawerDisable and DrawerEnable can reach it without an instance; assigned in
     * onInit, so those helpers fail if called before it.
     */
    public static DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_drawer)
    RecyclerView mNavigationDrawer;
    /**
     * Target container of every fragment transaction in pushFragment.
     */
    @BindView(R.id.nav_contentframe)
    FrameLayout mFrameContent;
    /**
     * The four bottom-bar rows below are wired to the OnClick handlers; their icons and labels are
     * recoloured only through the configNavBottom methods.
     */
    @BindView(R.id.layoutHome)
    LinearLayout mLayoutHome;
    @BindView(R.id.layoutWachlist)
    LinearLayout mLayoutWachlist;
    @BindView(R.id.layoutDownload)
    LinearLayout mLayoutDownload;
    @BindView(R.id.layoutSetting)
    LinearLayout mLayoutSetting;
    @BindView(R.id.tvHome)
    TextView mTvHome;
    @BindView(R.id.tvWishlist)
    TextView mTvWishlist;
    @BindView(R.id.tvDownload)
    TextView mTvDownload;
    @BindView(R.id.tvSetting)
    TextView mTvSetting;
    @BindView(R.id.imgHome)
    ImageButton mImgHome;
    @BindView(R.id.imgWishlist)
    ImageButton mImgWishlist;
    @BindView(R.id.imgDownload)
    ImageButton mImgDownload;
    @BindView(R.id.imgSetting)
    ImageButton mImgSetting;
    /**
     * Normal drawer icons keyed 1 to 9, the same numbers as the list indices of the menu entries,
     * because index 0 of mItemsNavigation holds a null.
     */
    public static HashMap<Integer, Integer> mIconIdsNormal;
    /**
     * Active icons with the same keys, swapped in by changeBackgroundSelected when an entry
     * becomes selected.
     */
    public static HashMap<Integer, Integer> mIconIdsActive;
    public DraggablePanel mDraggablePanel;
    public static NavigationDrawerAdapters mAdapterNavigation;
    /**
     * Index 0 is a null placeholder and the menu titles sit at indices 1 and up, so any code that
     * reads this list by position must skip 0.
     */
    public static List<NavigationDrawerModel> mItemsNavigation;
    /**
     * Set to 1 whenever the list is built, because the first menu entry, at list index 1, is
     * marked selected then.
     */
    public static int mItemSelectedFirst = 1;
    public static String TAG = MainActivityNew.class.getSimpleName();
    /**
     * Request code for LoginActivity; onActivityResult matches it, and the separate code 2 belongs
     * to the YouTube recovery dialog.
     */
    private final int RC_SIGN_IN = 9;
    /**
     * True for two seconds after the first back press on the video screen; a second press inside
     * that window ends the app.
     */
    private boolean mDoubleBackToExitPressedOnce;
    /**
     * YouTube id handed to the player; empty until playVideo runs, and onInitializationSuccess
     * only loads a video when it is non-empty.
     */
    private String mIdVideoPlay = "";
    /**
     * The app's own video id, used as the key of the position read and write requests.
     */
    private String mIdVideo = "";
    /**
     * Saved position from the server, passed to loadVideo as a millisecond offset; zero means
     * start from the beginning and skips the resume dialog.
     */
    private int mCurrentTime;
    /**
     * Read from preferences in onInit; when still null it is re-read lazily before each position
     * update.
     */
    private String mIdUser;
    private Activity mActivity;
    /**
     * True while the player reports fullscreen, set and cleared in the fullscreen listener.
     */
    private boolean mClickFullPlayer;
    // View
    private TextView mTvLogin;
    private TextView mTvNameUser;
    private ImageView mImgLogin;
    private ImageView mImgAvatar;
    private LinearLayout mLayoutLogin;
    private LinearLayout mLayoutNameUser, mLayoutLogOut;
    /**
     * Player fragment placed as the panel's top fragment; resetDraggablePanel replaces it with a
     * fresh one before each new pick.
     */
    private YouTubePlayerSupportFragment mYouTubeView;
    /**
     * Set only by onInitializationSuccess, so it is null until the first player is ready, and it
     * keeps pointing at the earlier player while a new fragment initializes.
     */
    private YouTubePlayer mYouTubePlayer;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.activity_main_new;
    }

    /**
     * Order matters here: the drawer and panel views must be found before setupNavigationDrawer
     * and addDrawerListener use them, and the player fragment must exist before
     * createDraggablePanel installs it as the top fragment.
     */
    @Override
    protected void onInit() {
        // Config activity
        mIdUser = UtilitySharedPreferences.sharedPreferencesStringGetCacheDefaultNull(this, "idUser");
        // Portrait is locked at start; the panel listener unlocks rotation only while a video is
        // maximized.
        new UtilityScreen(this).screenOrientationPortrait();
        mActivity = this;
        // Config LoginFb + default
        new LoginFacebook(this).init();
        mDoubleBackToExitPressedOnce = false;
        mClickFullPlayer = false;
        // INIT
        mDrawerLayout = findViewById(R.id.nav_drawer);
        mDraggablePanel = findViewById(R.id.draggablePanel);

        // Builds the static icon maps and menu list; must run before any call to
        // changeBackgroundSelected, which reads them.
        setupNavigationDrawer();
        openHomeFragment(0);
        addDrawerListener();


        // initialize is asynchronous; its result comes back in onInitializationSuccess or
        // onInitializationFailure.
        mYouTubeView = new YouTubePlayerSupportFragment();
        mYouTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        // Add Fragment
        createDraggablePanel();
        // Hides the panel with GONE so nothing shows until maximize makes it visible for the first
        // picked video.
        minimize();
    }

    @Override
    protected int getThemeLayout() {
        return R.style.Theme_NoActionBar;
    }

    @Override
    protected boolean enabledBackButton() {
        return false;
    }

    @Override
    protected void configActionBar() {

    }

    /**
     * Outside the video screen, back first minimizes an open panel and then does the normal back
     * step; on the video screen it needs two presses within two seconds. Example: the first press
     * sets the flag and shows a toast; a second press 1.5 s later ends the activity and the
     * process, while one at 2.5 s only sets the flag again.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: ");
        if (!TextUtils.equals(UtilitySetGet.getmActivity(), VideoFragment.class.getSimpleName())) {
            // The panel counts as open when it is closed to neither side.
            if (mDraggablePanel != null && (!mDraggablePanel.isClosedAtLeft() && !mDraggablePanel.isClosedAtRight())) {
                mDraggablePanel.minimize();
            }
            super.onBackPressed();
        } else {
            if (mDoubleBackToExitPressedOnce) {
                super.onBackPressed();
                finish();
                // After finish, the process is killed and System.exit is called, so nothing after
                // these lines runs.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                return;
            }
            this.mDoubleBackToExitPressedOnce = true;
            Toasty.warning(this, getString(R.string.press_again), Toast.LENGTH_SHORT).show();

            // Clears the flag 2000 ms later so the double press must fall inside that window.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mDoubleBackToExitPressedOnce = false;
                }
            }, 2 * 1000);
        }
    }

    @Override
    public void onClickSeeMore(int position) {
        Bundle bundle = new Bundle();
        // The adapter position is passed as text, e.g. 3 becomes "3" under KEY_CATEGORY.
        bundle.putString(UtilityKey.KEY_CATEGORY, "" + position);
        SeeMoreFragmentNew seeMoreFragment = new SeeMoreFragmentNew();
        seeMoreFragment.setArguments(bundle);
        // The back-stack entry is named with VideoFragment's full class name, unlike pushes that
        // use simple names.
        pushFragment(seeMoreFragment, VideoFragment.class.getName());
    }

    @Override
    public void onClickVideoItem(VideoModel videoModel) {
        // The ids stored by playVideo are what onInitializationSuccess loads once the fresh player
        // fragment from resetDraggablePanel is ready.
        resetDraggablePanel();
        maximize();
        playVideo(videoModel.getId(), videoModel.getIdVideo());
    }

    @OnClick(R.id.layoutHome)
    public void clickHome() {
        // Index 1 is the home drawer entry, so the drawer highlight follows the bottom bar.
        changeBackgroundSelected(1);
        configNavBottomHome();
        openHomeFragment(0);
    }

    @OnClick(R.id.layoutWachlist)
    public void clickWishList() {
        // Wish list needs a logged-in user; the flag is the one the login result and the logout
        // row write.
        boolean statusLogin = UtilitySharedPreferences.sharedPreferencesBooleanGetCache(this, UtilitySharedPreferences.KEY_IS_LOGIN);
        if (statusLogin) {
            WishListFragment wishListFragment = new WishListFragment();
            pushFragment(wishListFragment, HomeFragment.class.getSimpleName());
            configNavBottomWishList();
            // Index 6 is the wish list entry in the icon maps and the menu list.
            changeBackgroundSelected(6);
        } else {
            Toasty.warning(this, getString(R.string.wish_list_request_login), Toast.LENGTH_LONG).show();
            // Opens the drawer so the user can reach the login row at its top.
            if (mDrawerLayout != null)
                mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    @OnClick(R.id.layoutDownload)
    public void clickDownload() {
        configNavBottomDownload();
        // Index 5 is the download entry; this handler changes only the highlight.
        changeBackgroundSelected(5);
    }

    @OnClick(R.id.layoutSetting)
    public void clickSetting() {
        configNavBottomSetting();
        // Index 7 is the settings entry.
        changeBackgroundSelected(7);
    }


    /**
     * Resume button of the ConfirmDialog shown in onInitializationSuccess: loads the pending video
     * at the saved millisecond offset.
     */
    @Override
    public void onOk() {
        mYouTubePlayer.loadVideo(mIdVideoPlay, mCurrentTime);
    }

    @Override
    public void onCancel() {
        // Replay button: loads the same video from the start.
        mYouTubePlayer.loadVideo(mIdVideoPlay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Two request codes arrive here: RC_SIGN_IN from the drawer's login row and 2 from the
        // YouTube error dialog.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                // LoginActivity returns the user as a serializable UserModel under KEY_BUNDLE.
                UserModel userModel = (UserModel) data.getSerializableExtra(UtilityKey.KEY_BUNDLE);
                String name = userModel.getName();
                String avatar = userModel.getAvatar();
                // An empty avatar URL falls back to the default user icon instead of loading an
                // image.
                if (TextUtils.equals(avatar, ""))
                    mImgAvatar.setImageResource(R.drawable.ic_user_white);
                else
                    new UtilityImage(this).picassoLoadingAvatar(avatar, mImgAvatar);
                enableLogin(true);
                mTvNameUser.setText("" + name);
                // Luu thong tin user
                UtilitySharedPreferences.sharedPreferencesStringSetCache(this, "name", name);
                UtilitySharedPreferences.sharedPreferencesStringSetCache(this, "avatar", avatar);
                UtilitySharedPreferences.sharedPreferencesBooleanSetCache(this, UtilitySharedPreferences.KEY_IS_LOGIN, true);
            }
        } else if (requestCode == 2) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        Log.d(TAG, "onItemClick: " + position);
        // Only clicks on the row icon are handled; the position is the adapter position, which
        // equals the list index and the icon map key.
        switch (view.getId()) {
            case R.id.img_icon:
                // The highlight moves before the switch runs, including for wish list when the
                // user is not logged in.
                changeBackgroundSelected(position);
                switch (position) {
                    // Entries 1 and 2 both open the home screen on tab 0; 3 and 4 below open tabs
                    // 1 and 2.
                    case 1:
                        mDrawerLayout.closeDrawers();
                        // Each action is posted 250 ms after closeDrawers, so the fragment swap
                        // runs after the drawer has begun closing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openHomeFragment(0);
                                configNavBottomHome();
                            }
                        }, 250);
                        break;
                    case 2:
                        mDrawerLayout.closeDrawers();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openHomeFragment(0);
                                configNavBottomHome();
                            }
                        }, 250);
                        break;
                    case 3:
                        mDrawerLayout.closeDrawers();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openHomeFragment(1);
                                configNavBottomHome();
                            }
                        }, 250);
                        break;
                    case 4:
                        mDrawerLayout.closeDrawers();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openHomeFragment(2);
                                configNavBottomHome();
                            }
                        }, 250);
                        break;
                    // Download only updates the bottom bar.
                    case 5:
                        mDrawerLayout.closeDrawers();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                configNavBottomDownload();
                            }
                        }, 250);
                        break;
                    case 6:
                        // Wish list checks login first; when logged out the drawer stays open and
                        // only a toast is shown.
                        boolean statusLogin = UtilitySharedPreferences.sharedPreferencesBooleanGetCache(this, UtilitySharedPreferences.KEY_IS_LOGIN);
                        if (statusLogin) {
                            mDrawerLayout.closeDrawers();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    WishListFragment wishListFragment = new WishListFragment();
                                    pushFragment(wishListFragment, HomeFragment.class.getSimpleName());
                                    configNavBottomWishList();
                                }
                            }, 250);

                        } else {
                            Toasty.warning(this, getString(R.string.wish_list_request_login), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 7:
                        mDrawerLayout.closeDrawers();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                configNavBottomSetting();
                            }
                        }, 250);
                        break;
                    // Entries 8, 9 and any other position only close the drawer.
                    case 8:
                        mDrawerLayout.closeDrawers();
                        break;
                    case 9:
                        mDrawerLayout.closeDrawers();
                        break;
                    default:
                        mDrawerLayout.closeDrawers();
                        break;
                }
        }
    }

    /**
     * Static so fragments can move the drawer highlight. mItemSelectedFirst holds the previous
     * index: the old entry is cleared and given its normal icon, the new one is selected and given
     * its active icon, both rows are redrawn, and the new index is stored. Example: from 1 to 6,
     * row 1 gets the normal home icon and row 6 the active wish list icon. Position 0 points at
     * the null placeholder and throws. When the position equals the previous one, the later set
     * calls win and the row stays selected.
     */
    public static void changeBackgroundSelected(int position) {
        Log.d(TAG, "changeBackgroundSelected: " + mItemSelectedFirst + " - " + position);
        mItemsNavigation.get(mItemSelectedFirst).setSelected(false);
        mItemsNavigation.get(position).setSelected(true);
        mItemsNavigation.get(mItemSelectedFirst).setIcon(mIconIdsNormal.get(mItemSelectedFirst));
        mItemsNavigation.get(position).setIcon(mIconIdsActive.get(position));
        mAdapterNavigation.notifyItemChanged(mItemSelectedFirst);
        mAdapterNavigation.notifyItemChanged(position);
        mItemSelectedFirst = position;
    }

    /**
     * Each of the four bottom-bar methods marks one tab active with its active icon and white text
     * and resets the other three to normal icons and gray text.
     */
    private void configNavBottomHome() {
        mImgHome.setImageResource(R.drawable.ic_menu_home_active);
        mTvHome.setTextColor(Color.WHITE);
        mImgWishlist.setImageResource(R.drawable.ic_menu_wishlist);
        mTvWishlist.setTextColor(Color.GRAY);
        mImgDownload.setImageResource(R.drawable.ic_menu_download);
        mTvDownload.setTextColor(Color.GRAY);
        mImgSetting.setImageResource(R.drawable.ic_menu_setting);
        mTvSetting.setTextColor(Color.GRAY);
    }

    private void configNavBottomWishList() {
        mImgWishlist.setImageResource(R.drawable.ic_menu_wishlist_active);
        mTvWishlist.setTextColor(Color.WHITE);
        mImgHome.setImageResource(R.drawable.ic_menu_home);
        mTvHome.setTextColor(Color.GRAY);
        mImgDownload.setImageResource(R.drawable.ic_menu_download);
        mTvDownload.setTextColor(Color.GRAY);
        mImgSetting.setImageResource(R.drawable.ic_menu_setting);
        mTvSetting.setTextColor(Color.GRAY);
    }

    private void configNavBottomDownload() {
        mImgDownload.setImageResource(R.drawable.ic_menu_download_active);
        mTvDownload.setTextColor(Color.WHITE);
        mImgHome.setImageResource(R.drawable.ic_menu_home);
        mTvHome.setTextColor(Color.GRAY);
        mImgWishlist.setImageResource(R.drawable.ic_menu_wishlist);
        mTvWishlist.setTextColor(Color.GRAY);
        mImgSetting.setImageResource(R.drawable.ic_menu_setting);
        mTvSetting.setTextColor(Color.GRAY);
    }

    private void configNavBottomSetting() {
        mImgSetting.setImageResource(R.drawable.ic_menu_setting_active);
        mTvSetting.setTextColor(Color.WHITE);
        mImgHome.setImageResource(R.drawable.ic_menu_home);
        mTvHome.setTextColor(Color.GRAY);
        mImgWishlist.setImageResource(R.drawable.ic_menu_wishlist);
        mTvWishlist.setTextColor(Color.GRAY);
        mImgDownload.setImageResource(R.drawable.ic_menu_download);
        mTvDownload.setTextColor(Color.GRAY);
    }

    /**
     * Locks the drawer closed so a swipe cannot open it; requires onInit to have set
     * mDrawerLayout.
     */
    public static void DrawerDisable() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        Log.d(TAG, "DrawerDisable: ");
    }

    /**
     * Unlocks the drawer again so swipes and openDrawer work.
     */
    public static void DrawerEnable() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        Log.d(TAG, "DrawerEnable: ");
    }

    private void setupNavigationDrawer() {
        mNavigationDrawer.setHasFixedSize(true);
        mNavigationDrawer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Icon maps must exist before the list is built, because getStringItemNavigation looks
        // icons up in them.
        initIconIds();
        getStringItemNavigation();
        // Resets the static index on each build so it matches the entry built as selected, even
        // after an earlier instance left another value.
        mItemSelectedFirst = 1;
        // The activity is passed as the item listener, so row clicks arrive in onItemClick.
        mAdapterNavigation = new NavigationDrawerAdapters(this, mItemsNavigation, this);
        mNavigationDrawer.setAdapter(mAdapterNavigation);
    }

    private void addDrawerListener() {
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.d(TAG, "onDrawerOpened: ");
                UtilityMethod.hideSoftKeyboard(MainActivityNew.this);
                initOpenDrawer();
                configView();
                setListenerViewOpenDrawer();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.d(TAG, "onDrawerClosed: ");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.d(TAG, "onDrawerStateChanged: ");
            }
        });


        // Panel moves drive playback: maximize resumes and unlocks rotation, minimize saves the
        // position, and closing to either side pauses, locks portrait and saves the position.
        mDraggablePanel.setDraggableListener(new DraggableListener() {
            @Override
            public void onMaximized() {
                Log.d(TAG, "onMaximized: ");
                resumeVideo();
                new UtilityScreen(MainActivityNew.this).screenOrientationUnspecified();
            }

            @Override
            public void onMinimized() {
                Log.d(TAG, "onMinimized: ");
                // Player calls can throw IllegalStateException; it is logged here so minimizing
                // still completes.
                try {
                    // mIdUser is re-read when still null, since onInit may have run before any
                    // user id was stored.
                    if (mIdUser == null)
                        mIdUser = UtilitySharedPreferences.sharedPreferencesStringGetCacheDefaultNull(MainActivityNew.this
                                , "idUser");
                    if (mYouTubePlayer != null)
                        requestUpdateCurrentTimeVideo(mIdUser, mIdVideo, mYouTubePlayer.getCurrentTimeMillis());
                } catch (IllegalStateException e) {
                    Log.e(TAG, "onMinimized: ", e);
                }
            }

            @Override
            public void onClosedToLeft() {
                Log.d(TAG, "onClosedToLeft: ");
                pauseVideo();
                new UtilityScreen(MainActivityNew.this).screenOrientationPortrait();
                if (mIdUser == null)
                    mIdUser = UtilitySharedPreferences.sharedPreferencesStringGetCacheDefaultNull(MainActivityNew.this
                            , "idUser");
                if (mYouTubePlayer != null)
                    requestUpdateCurrentTimeVideo(mIdUser, mIdVideo, mYouTubePlayer.getCurrentTimeMillis());
            }

            @Override
            public void onClosedToRight() {
                Log.d(TAG, "onClosedToRight: ");
                pauseVideo();
                new UtilityScreen(MainActivityNew.this).screenOrientationPortrait();
                if (mIdUser == null)
                    mIdUser = UtilitySharedPreferences.sharedPreferencesStringGetCacheDefaultNull(MainActivityNew.this
                            , "idUser");
                if (mYouTubePlayer != null)
                    requestUpdateCurrentTimeVideo(mIdUser, mIdVideo, mYouTubePlayer.getCurrentTimeMillis());
            }
        });
    }

    /**
     * Rebuilds the header from cached preferences: logged out shows the login row, logged in shows
     * name, avatar and logout.
     */
    private void configView() {
        // Init layout
        boolean isLogin = UtilitySharedPreferences.sharedPreferencesBooleanGetCache(this, UtilitySharedPreferences.KEY_IS_LOGIN);
        Log.d(TAG, "configView: " + isLogin);
        if (!isLogin) {
            enableLogin(false);
        } else {
            String name = UtilitySharedPreferences.sharedPreferencesStringGetCache(this, "name");
            String avatar = UtilitySharedPreferences.sharedPreferencesStringGetCache(this, "avatar");
            if (avatar.equals(""))
                mImgAvatar.setImageResource(R.drawable.ic_user_white);
            else
                new UtilityImage(this).picassoLoadingAvatar(avatar, mImgAvatar);
            mTvNameUser.setText("" + name);
            enableLogin(true);
        }
    }

    /**
     * Visibility changes are posted to the main-thread Handler, so they run after the current
     * message rather than at once. The logged-out branch also clears the stored login type to an
     * empty string.
     */
    private void enableLogin(final boolean isLoggedIn) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isLoggedIn) {
                    mLayoutLogin.setVisibility(View.GONE);
                    mLayoutNameUser.setVisibility(View.VISIBLE);
                    mLayoutLogOut.setVisibility(View.VISIBLE);
                    mImgAvatar.setVisibility(View.VISIBLE);
                } else {
                    mLayoutLogin.setVisibility(View.VISIBLE);
                    mLayoutNameUser.setVisibility(View.GONE);
                    mImgAvatar.setVisibility(View.INVISIBLE);
                    mLayoutLogOut.setVisibility(View.GONE);
                    UtilitySharedPreferences.sharedPreferencesStringSetCache(MainActivityNew.this, UtilitySharedPreferences.KEY_TYPE_LOGIN, "");
                }
            }
        });
    }

    /**
     * Looked up on every drawer open; the results replace the previous references.
     */
    private void initOpenDrawer() {
        mTvLogin = findViewById(R.id.txtLogin);
        mTvNameUser = findViewById(R.id.txtName);
        mImgLogin = findViewById(R.id.imgLogin);
        mImgAvatar = findViewById(R.id.imgAvatar);
        mLayoutLogOut = findViewById(R.id.layoutLogout);
        mLayoutLogin = findViewById(R.id.llayoutLogin);
        mLayoutNameUser = findViewById(R.id.llayoutNameUser);
    }

    /**
     * Listeners are set again on each drawer open and replace the previous ones. The login row
     * opens LoginActivity for a result under RC_SIGN_IN.
     */
    private void setListenerViewOpenDrawer() {
        mLayoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivityNew.this, LoginActivity.class);
                startActivityForResult(intent, RC_SIGN_IN);
            }
        });


        mLayoutLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isLogin = UtilitySharedPreferences.sharedPreferencesStringGetCache(MainActivityNew.this, UtilitySharedPreferences.KEY_TYPE_LOGIN);
                // The stored login type picks the logout path; only the Facebook type also signs
                // out of Facebook, and an unknown type leaves the header as it is.
                switch (isLogin) {
                    case "isLoginFb":
                        LoginFacebook.logoutFb();
                        enableLogin(false);
                        Log.d(TAG, "Logout Fb");
                        break;
                    case "isLoginGg":
                        enableLogin(false);
                        Log.d(TAG, "Logout Gg");
                        break;
                    case "isLoginServer":
                        enableLogin(false);
                        Log.d(TAG, "Logout Sv");
                        break;
                    default:
                        break;
                }
                // The login flag is cleared for every type, including the default branch.
                UtilitySharedPreferences.sharedPreferencesBooleanSetCache(MainActivityNew.this, UtilitySharedPreferences.KEY_IS_LOGIN, false);
            }
        });
    }

    /**
     * Builds one entry per nav_menu title, selecting the first. Title i gets icon key i + 1
     * because inserting the null at index 0 afterwards shifts it to list index i + 1. Example:
     * nine titles give a list of ten, with the first title at index 1 and the active home icon.
     */
    private void getStringItemNavigation() {
        String[] listMenu = getResources().getStringArray(R.array.nav_menu);
        mItemsNavigation = new ArrayList<>();
        for (int i = 0; i < listMenu.length; i++) {
            NavigationDrawerModel navigationDrawerModel = new NavigationDrawerModel();
            // Title
            navigationDrawerModel.setTitle(listMenu[i]);
            // Icon
            if (i == 0) {
                navigationDrawerModel.setSelected(true);
                navigationDrawerModel.setIcon(mIconIdsActive.get(i + 1));
            } else {
                navigationDrawerModel.setSelected(false);
                navigationDrawerModel.setIcon(mIconIdsNormal.get(i + 1));
            }

            mItemsNavigation.add(navigationDrawerModel);
        }
        // Item first
        mItemsNavigation.add(0, null);
    }

    /**
     * Both maps hold nine keys, 1 to 9; a nav_menu title beyond the ninth would look up key 10 and
     * get a null icon.
     */
    private void initIconIds() {
        mIconIdsNormal = new HashMap<>();

        mIconIdsNormal.put(1, R.drawable.ic_drawer_home);
        mIconIdsNormal.put(2, R.drawable.ic_drawer_video);
        mIconIdsNormal.put(3, R.drawable.ic_drawer_creator);
        mIconIdsNormal.put(4, R.drawable.ic_drawer_brand);
        mIconIdsNormal.put(5, R.drawable.ic_drawer_download);
        mIconIdsNormal.put(6, R.drawable.ic_drawer_wishlist);
        mIconIdsNormal.put(7, R.drawable.ic_drawer_setting);
        mIconIdsNormal.put(8, R.drawable.ic_drawer_share);
        mIconIdsNormal.put(9, R.drawable.ic_drawer_help);

        mIconIdsActive = new HashMap<>();

        mIconIdsActive.put(1, R.drawable.ic_drawer_home_active);
        mIconIdsActive.put(2, R.drawable.ic_drawer_video_active);
        mIconIdsActive.put(3, R.drawable.ic_drawer_creator_active);
        mIconIdsActive.put(4, R.drawable.ic_drawer_brand_active);
        mIconIdsActive.put(5, R.drawable.ic_drawer_download_active);
        mIconIdsActive.put(6, R.drawable.ic_drawer_wishlist_active);
        mIconIdsActive.put(7, R.drawable.ic_drawer_setting_active);
        mIconIdsActive.put(8, R.drawable.ic_drawer_share_active);
        mIconIdsActive.put(9, R.drawable.ic_drawer_help_active);
    }

    // Open fragment and Back to fragment
    public void pushFragment(Fragment fragment, final String fragmentBack) {

        // A null fragment is ignored. Each push replaces the frame's content and adds a back-stack
        // entry named fragmentBack, so back returns to the previous fragment.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (ft != null) {
                ft.replace(R.id.nav_contentframe, fragment).addToBackStack(fragmentBack);
                ft.commit();
            }
        }
    }

    private void openHomeFragment(int tabSelect) {
        Bundle bundle = new Bundle();
        // The tab index is passed under KEY_TAB_SELECTED; every call pushes a new HomeFragment
        // onto the back stack.
        bundle.putInt(UtilityKey.KEY_TAB_SELECTED, tabSelect);
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        pushFragment(homeFragment, VideoFragment.class.getName());
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
        // Everything here runs only for a fresh player; a restored player skips the pending load
        // and keeps its earlier listeners.
        if (!wasRestored) {
            Log.d(TAG, "onInitializationSuccess: ");
            this.mYouTubePlayer = player;
            if (!this.mIdVideoPlay.equals("")) {
                // A nonzero saved position asks the user whether to resume or replay, and the
                // answer comes back through onOk or onCancel; zero loads from the start. The
                // position comes from an asynchronous request, so it stays zero if no reply has
                // arrived.
                if (mCurrentTime != 0) {
                    new ConfirmDialog(this)
                            .showDialogTwoButtom(getString(R.string.question_current_time_video)
                                    , getString(R.string.resume)
                                    , getString(R.string.replay));
                } else
                    mYouTubePlayer.loadVideo(mIdVideoPlay);
            }

            mYouTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                @Override
                public void onLoading() {
                    Log.d(TAG, "onLoading: ");
                }

                @Override
                public void onLoaded(String videoId) {
                    Log.d(TAG, "onLoaded: ");
                }

                @Override
                public void onAdStarted() {
                    Log.d(TAG, "onAdStarted: ");
                }

                @Override
                public void onVideoStarted() {
                    Log.d(TAG, "onVideoStarted: ");
                }

                @Override
                public void onVideoEnded() {
                    Log.d(TAG, "onVideoEnded: ");
                    if (mIdUser == null)
                        mIdUser = UtilitySharedPreferences.sharedPreferencesStringGetCacheDefaultNull(MainActivityNew.this
                                , "idUser");
                    // Sends zero as the saved position so the next play of this video starts from
                    // the beginning.
                    requestUpdateCurrentTimeVideo(mIdUser, mIdVideo, 0);
                    boolean autoPlay = UtilitySharedPreferences.sharedPreferencesBooleanGetCache(getApplicationContext(), UtilitySharedPreferences.KEY_AUTO_PLAY);
                    if (autoPlay) {
                        // With auto-play on, DetailFragmentNew.autoPlay() runs first, and then its
                        // static mObj is played, but only when the detail list holds more than one
                        // item.
                        DetailFragmentNew.autoPlay();
                        if (DetailFragmentNew.mListDataAdapter.size() > 1) {
                            VideoModel videoModel = (VideoModel) DetailFragmentNew.mObj;
                            playVideo(videoModel.getId(), videoModel.getIdVideo());
                        }
                    }
                }

                @Override
                public void onError(YouTubePlayer.ErrorReason errorReason) {
                    Log.e(TAG, "onError: " + errorReason.toString());
                }
            });
            mYouTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean isFullscreen) {
                    Log.d(TAG, "onFullscreen: " + isFullscreen);
                    // FullScreen
                    if (isFullscreen) {
                        mClickFullPlayer = true;
                        new UtilityScreen(MainActivityNew.this).screenOrientationLandscape();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new UtilityScreen(MainActivityNew.this).screenOrientationUnspecified();
                            }
                        }, 5000);
                    } else {
                        maximize();
                        new UtilityScreen(MainActivityNew.this).screenOrientationPortrait();
                        mClickFullPlayer = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new UtilityScreen(MainActivityNew.this).screenOrientationUnspecified();
                            }
                        }, 3000);
                    }
                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // A recoverable error shows the YouTube dialog under request code 2, which
        // onActivityResult answers by re-initializing; any other error shows a toast with the
        // error filled into R.string.error_player.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, 2).show();
        } else {
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            Toasty.error(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // With the panel closed, any rotation is forced back to portrait; otherwise landscape
            // turns the player fullscreen after 500 ms and portrait leaves fullscreen at once.
            if (mDraggablePanel.isClosedAtLeft() || mDraggablePanel.isClosedAtRight())
                new UtilityScreen(this).screenOrientationPortrait();
            else {
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Log.d(TAG, "onConfigurationChanged: ORIENTATION_LANDSCAPE");
                    if (mYouTubePlayer != null)
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mYouTubePlayer.setFullscreen(true);
                            }
                        }, 500);
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Log.d(TAG, "onConfigurationChanged: ORIENTATION_PORTRAIT");
                    if (mYouTubePlayer != null)
                        mYouTubePlayer.setFullscreen(false);
                }
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "onConfigurationChanged: ", e);
        }
    }

    /**
     * Same steps as onClickVideoItem: fresh player fragment, maximized panel, then play.
     */
    @Override
    public void reloadDataListener(VideoModel videoModel) {
        resetDraggablePanel();
        maximize();
        playVideo(videoModel.getId(), videoModel.getIdVideo());
    }

    @Override
    public void playVideoDetailListener(String idVideo, String idVideoPlay) {
        // Plays in the current player without resetting the panel.
        playVideo(idVideo, idVideoPlay);
    }

    @Override
    public void openSearchListener(String tag, String keySearch, String idUser, String idCategory) {
        Bundle bundle = new Bundle();
        bundle.putString(UtilityKey.KEY_BUNDLE_SEARCH, keySearch);
        bundle.putString(UtilityKey.KEY_BUNDLE_ID_USER_SEARCH, idUser);
        bundle.putString(UtilityKey.KEY_BUNDLE_ID_CATEGORY_SEARCH, idCategory);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        // The caller's tag names the back-stack entry.
        pushFragment(searchFragment, tag);
        UtilityMethod.hideSoftKeyboard(this);
    }

    /**
     * Returns the current player fragment, so a retry after recovery initializes the newest
     * fragment.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return mYouTubeView;
    }

    private void createDraggablePanel() {
        // The panel is built only when it has no children; resetDraggablePanel removes all views
        // first so it can rebuild. Each build creates a new DetailFragmentNew.
        if (mDraggablePanel.getChildCount() == 0) {
            mDraggablePanel.setFragmentManager(getSupportFragmentManager());
            mDraggablePanel.setTopFragment(mYouTubeView);
            DetailFragmentNew detailFragment = new DetailFragmentNew();
            mDraggablePanel.setBottomFragment(detailFragment);
            mDraggablePanel.setClickToMaximizeEnabled(true);
            mDraggablePanel.initializeView();
        }
    }

    /**
     * The new fragment starts initializing before the panel is rebuilt around it; the video is
     * loaded only when that initialization succeeds.
     */
    private void resetDraggablePanel() {
        mYouTubeView = new YouTubePlayerSupportFragment();
        mYouTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);

        mDraggablePanel.removeAllViews();
        mDraggablePanel.removeAllViewsInLayout();
        createDraggablePanel();
    }

    private void playVideo(String idVideo, String idVideoPlay) {
        // Ids are stored before any checks, so onInitializationSuccess can load them later even
        // when no player is ready yet.
        mIdVideoPlay = idVideoPlay;
        mIdVideo = idVideo;
        if (idVideoPlay != null) {
            try {
                if (mYouTubePlayer != null) {
                    // The saved position is requested only for a known user; otherwise
                    // mCurrentTime keeps its earlier value.
                    if (mIdUser != null)
                        requestCurrentTimeVideo(mIdUser, idVideo, idVideoPlay);
                    // cueVideo is followed by loadVideo for the same id, so playback starts.
                    mYouTubePlayer.cueVideo(idVideoPlay);
                    mYouTubePlayer.loadVideo(idVideoPlay);
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "playVideo: ", e);
            }
        }
    }

    private void pauseVideo() {
        // Pauses only a playing video; resumeVideo likewise plays only a paused one.
        if (mYouTubePlayer != null && mYouTubePlayer.isPlaying()) {
            mYouTubePlayer.pause();
        }
    }

    private void resumeVideo() {
        try {
            if (mYouTubePlayer != null && !mYouTubePlayer.isPlaying()) {
                mYouTubePlayer.play();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "resumeVideo: ", e);
        }
    }


    private void maximize() {
        try {
            if (mDraggablePanel != null) {
                // Visibility is restored first because minimize sets the panel to GONE.
                mDraggablePanel.setVisibility(View.VISIBLE);
                mDraggablePanel.maximize();
            }
        } catch (NullPointerException ignored) {
        }
    }

    private void minimize() {
        try {
            // Hides the panel only when it is visible.
            if (mDraggablePanel.getVisibility() == View.VISIBLE) {
                mDraggablePanel.isClosedAtRight();
                mDraggablePanel.setVisibility(View.GONE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Get current time of video
     */
    private void requestCurrentTimeVideo(String idUser, String idVideo, String idVideoPlay) {
        // Reset first so a failed or late reply leaves zero, which means playing from the start.
        // The reply is parsed with Integer.valueOf, so non-numeric text throws
        // NumberFormatException in the callback.
        mCurrentTime = 0;
        VideoRequest.getCurrentTimeVideo(idUser, idVideo, new OnResponseStringListener() {
            @Override
            public void onResponse(String data) {
                Log.d(TAG, "onResponse: " + data);
                mCurrentTime = Integer.valueOf(data);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "onError: " + error);
                Toasty.error(MainActivityNew.this, getString(R.string.connect_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void requestUpdateCurrentTimeVideo(String idUser, String idVideo, int currentTime) {
        // Also clears mCurrentTime. The position is sent as decimal text, e.g. 125000 ms becomes
        // "125000"; errors are only logged.
        mCurrentTime = 0;
        VideoRequest.updateCurrentTimeVideo(idUser, idVideo, "" + currentTime, new OnResponseStringListener() {
            @Override
            public void onResponse(String data) {
                Log.d(TAG, "onResponse: " + data);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "onError: " + error);
            }
        });
    }

}
