/*
 * Shows the videos found by loadVideoFolders in a grid and lets the user open, select, sort, move,
 * delete or restore them. a0 loads the static allVideos list, orders it, wraps it in a
 * HiddenVideoAdapter and attaches a listener that turns taps into selection changes or into a
 * broadcast that this fragment's own eventReceiver answers by opening the editor. Selection state
 * lives in selectionMode, selectedCount, selectAllActive and the VideoItem.selected flags, and
 * toggleItemSelection and the select-all handler keep it in step. The three AsyncTask classes
 * change files and MediaStore rows off the UI thread, then call reloadVideos, which rebuilds the
 * list and adapter on the UI thread. eventReceiver is registered in a0 and unregistered in b0, so
 * events only reach it between those two calls.
 */
package app.gallery2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.gallery.adapter.HiddenVideoAdapter;
import app.gallery.state.PlayerConstants;
import app.prefs.FileUtils;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.MainActivity;
import app.gallery.listener.ItemActionListener;
import callback.ListLoadCallback;
import model.VideoItem;
import sorting.SortClickListener;
import sorting.SortingDialog;
import prefs.PrefsHelper;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

@SuppressLint({"WrongConstant"})
public class HideVideoFragment extends GalleryBaseFragment {
    // Static, so the adapter, the full list and the last list the adapter handed to a click
    // outlive any one instance of this fragment. reloadVideos and ListReloadListener replace them
    // in place.
    public static HiddenVideoAdapter currentAdapter;
    // The full list of loaded items. Select-all, getSelectedItems and the sort dialog all read
    // this list, and the VideoItem.selected flags set on its items are the selection state.
    public static ArrayList<VideoItem> allVideos;
    // The list most recently passed to a click or long-click callback. The receiver reads it
    // together with selectedPosition to pick the path it sends to the editor.
    public static ArrayList<VideoItem> visibleVideos;
    public Activity activity;
    // Q compares the incoming request code against this value and against passcodeRequestCode to
    // decide whether to reload.
    public int lockRequestCode = 444;
    public int passcodeRequestCode = 555;
    public Context context;
    public GridView videoGrid;
    public PrefsHelper prefsHelper;
    public Typeface robotoTypeface;
    public ImageView unlockButton;
    // Index of the last tapped item. onItemClick sets it before broadcasting, so the receiver
    // reads a value that matches visibleVideos.
    public int selectedPosition;
    public RelativeLayout emptyHintLayout;
    // Holds null until a0 has run its first sort. After that it holds a ListReloadListener, which
    // the sort dialog opened from sortAlbumButton receives.
    public ListLoadCallback sortListener;
    // Running count of items whose selected flag is true. When it drops to zero or below,
    // toggleItemSelection leaves selection mode.
    public int selectedCount = 0;
    // True only after select-all has marked every non-private item, so the next press of the same
    // button clears the selection instead of selecting again.
    public boolean selectAllActive = false;
    public ProgressDialog progressDialog;
    // While this is true, a tap toggles an item's selection instead of opening it.
    public boolean selectionMode = false;
    // Registered in a0 for three actions. Each extra is read with a default of true, so a
    // broadcast reaches the scroll and refresh branches only when it sets adshidevideofrag to
    // false.
    public BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HiddenVideoAdapter hiddenVideoAdapter;
            // The tap handlers send adshidevideofrag as true. This branch therefore opens the
            // editor for visibleVideos.get(selectedPosition), passing the list size and the
            // position along with the path.
            if (intent.getBooleanExtra("adshidevideofrag", true)) {
                Log.e("broadcast", "receivehidephotofrag");
                Intent intent2 = new Intent(activity, HPLAY_VideoEditorActivity.class);
                intent2.putExtra("imagePath", visibleVideos.get(selectedPosition).path);
                intent2.putExtra("totalimage", visibleVideos.size());
                intent2.putExtra("currenrtPosition", selectedPosition);
                intent2.putExtra("arrayType", "private");
                intent2.putExtra("activityname", "HideVideoFragment");
                activity.startActivity(intent2);
            } else {
                // This branch only logs the requested position and then falls through to the
                // scroll at the end of the method.
                if (intent.getBooleanExtra("act_scroll1", true)) {
                    Log.e("GalleryVideoHideFrag", StringUtils.newBuilder("onReceive: ").append(intent.getIntExtra("scroll_pos", 0)).toString());
                } else if (intent.getBooleanExtra("refresh_adpter", true)) {
                    Log.e("GalleryVideoHideFrag", StringUtils.newBuilder("onReceive: ").append(intent.getIntExtra("scroll_pos", 0)).toString());
                    HiddenVideoAdapter temp = currentAdapter;
                    // The new adapter also becomes the static currentAdapter. updateGridColumns
                    // then sizes items on it and toggleItemSelection notifies it.
                    currentAdapter = hiddenVideoAdapter = new HiddenVideoAdapter(k(), q(), allVideos);
                    videoGrid.setAdapter(hiddenVideoAdapter);
                    updateGridColumns(G().getConfiguration().orientation);
                    // The same three callbacks are attached in a0 and in ListReloadListener. A new
                    // adapter has no listener until one is set here.
                    currentAdapter.listener = new ItemActionListener() {
                        @Override
                        public void onItemLongClick(Object obj, Object obj2, Object obj3, Object obj4) {
                            ArrayList arraylist = (ArrayList) obj;
                            Integer integer = (Integer) obj2;
                            Boolean flag = (Boolean) obj3;
                            View view = (View) obj4;
                            // The callback's list replaces visibleVideos. The new ArrayList made
                            // on the line before is thrown away at once.
                            visibleVideos = new ArrayList();
                            visibleVideos = arraylist;
                            // A true flag means the item is private. It is refused with a toast
                            // and never becomes selected.
                            if (flag.booleanValue()) {
                                Toast.makeText(context, "isPrivateAlbum", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String s = visibleVideos.get(integer).folderPath;
                            // The selection buttons are shown before the toggle. If the toggle
                            // brings the count back to zero, toggleItemSelection hides them again
                            // through restoreDefaultActions.
                            showSelectionActions();
                            toggleItemSelection(visibleVideos, integer);
                        }

                        @Override
                        public void onItemClick(Object obj, Object obj2, Object obj3, Object obj4) {
                            ArrayList arraylist = (ArrayList) obj;
                            Integer integer = (Integer) obj2;
                            Boolean flag = (Boolean) obj3;
                            View view = (View) obj4;
                            visibleVideos = new ArrayList();
                            visibleVideos = arraylist;
                            // Stored before the broadcast so the receiver opens the same item that
                            // was tapped.
                            selectedPosition = integer;
                            if (!selectionMode) {
                                String s1 = visibleVideos.get(integer).path;
                                // The path must contain a '.', because substring throws when
                                // lastIndexOf returns -1.
                                String s = s1.substring(s1.lastIndexOf("."));
                                // The match is case-sensitive with only all-lower and all-upper
                                // suffixes. For example, "a.mp4" and "a.MP4" open, but "a.Mp4"
                                // does nothing.
                                if (s1.endsWith(".mp4") || s1.endsWith(".MP4") || s1.endsWith(".3gp") || s1.endsWith(".3GP") || s1.endsWith(".mkv") || s1.endsWith(".MKV")) {
                                    PlayerConstants.currentPath = "GalleryVideoHideFragment";
                                    StringBuilder openBuilder = new StringBuilder();
                                    String openAction = StringUtils.buildAction(activity, openBuilder, ".fraghidevideo_event");
                                    Intent openIntent = new Intent(openAction);
                                    openIntent.putExtra("act_scroll3", false);
                                    openIntent.putExtra("refresh_adpter", false);
                                    openIntent.putExtra("adshidevideofrag", true);
                                    // Opening goes through a broadcast instead of a direct
                                    // startActivity. The receiver's first branch then builds the
                                    // editor intent.
                                    activity.sendBroadcast(openIntent);
                                }
                            } else if (flag.booleanValue()) {
                                Toast.makeText(context, "isPrivateAlbum", Toast.LENGTH_SHORT).show();
                            } else {
                                toggleItemSelection(visibleVideos, integer);
                            }
                        }

                        @Override
                        public void onOptionClick(Object obj, Object obj2, Object obj3, Object obj4) {
                            ArrayList arraylist = (ArrayList) obj;
                            Integer integer = (Integer) obj2;
                            View view = (View) obj3;
                            showItemPopupMenu(HideVideoFragment.this, arraylist, integer, view);
                        }
                    };
                } else {
                    return;
                }
                // Both the log-only branch and the refresh branch end here. The grid scrolls to
                // scroll_pos, or to 0 when the extra is absent.
                videoGrid.smoothScrollToPosition(intent.getIntExtra("scroll_pos", 0));
            }
        }
    };

    // Inflates R.menu.private_popup_menu anchored to the item's view. A MenuItemClickHandler gets
    // the fragment, the list and the index, so menu actions work on the item that was
    // long-pressed.
    public static void showItemPopupMenu(HideVideoFragment videoFragment, ArrayList arraylist, Integer integer, View view) {
        q.p0_2 helper = new q.p0_2(new o.c_2(videoFragment.k(), R.style.MyPopupMenu), view);
        o.f_2 compatInflater = new o.f_2(helper.a);
        compatInflater.inflate(R.menu.private_popup_menu, helper.b);
        helper.e = new MenuItemClickHandler(videoFragment, arraylist, integer);
        p.l_2 popupHelper = new p.l_2(videoFragment.q(), helper.b, view, false, me.zhanghai.android.materialprogressbar.R.attr.popupMenuStyle, 0);
        popupHelper.d(true);
        popupHelper.g = 8388613;
        popupHelper.f();
    }

    // Collects the items flagged selected from the static allVideos list, not from the fragment
    // passed in. For example, with 4 items of which the 2nd and 4th are flagged, it returns those
    // 2 in list order.
    public static ArrayList getSelectedItems(HideVideoFragment videoFragment) {
        ArrayList<VideoItem> selected = new ArrayList();
        int i = allVideos.size();
        for (int j = 0; j < i; j++) {
            if (allVideos.get(j).selected) {
                selected.add((VideoItem) allVideos.get(j));
            }
        }
        return selected;
    }

    @Override
    public void R(Activity activity) {
        // Sets the inherited field G to true and does nothing else.
        G = true;
    }

    // Uses 3 columns in portrait and 6 in any other orientation, and sets the adapter item size to
    // screen width divided by the column count. For example, a width of 1080 gives 360 px in
    // portrait, and a width of 2160 gives 360 px in landscape.
    public final void updateGridColumns(int orientation) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) k().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        // The column count is set even when no adapter exists yet; only the item size needs the
        // adapter.
        if (currentAdapter != null) {
            int screenWidth = displayMetrics.widthPixels;
            currentAdapter.itemSize = (orientation == Configuration.ORIENTATION_PORTRAIT)
                    ? screenWidth / 3
                    : screenWidth / 6;
        }
        videoGrid.setNumColumns(
                orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 6
        );
    }

    @Override
    public void T(k1.m_2 fragment) {
    }

    @Override
    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hide_video_fragment, container, false);
        activity = k();
        k1.p_2 mActivity = k();
        prefsHelper = new PrefsHelper(mActivity);
        robotoTypeface = Typeface.createFromAsset(k().getAssets(), "fonts/Roboto-Medium.ttf");
        videoGrid = rootView.findViewById(R.id.grid_view_private_video_album);
        emptyHintLayout = rootView.findViewById(R.id.hintNoHideVideoLayout);
        unlockButton = rootView.findViewById(R.id.btnVideoUnloackButton);
        Activity mActivity2 = k();
        BroadcastReceiver intentFilter = eventReceiver;
        // The action here is the package name plus ".fraghidevideo_event", registered as not
        // exported, so only broadcasts from this app's own package reach it.
        ContextCompat.registerReceiver(mActivity2, intentFilter, new IntentFilter(k().getPackageName() + ".fraghidevideo_event"), ContextCompat.RECEIVER_NOT_EXPORTED);

        Activity mActivity3 = activity;
        BroadcastReceiver listReloadListener = eventReceiver;
        StringBuilder delayLock = new StringBuilder();
        String delayLockString = StringUtils.buildAction(activity, delayLock, ".act_scroll3");
        IntentFilter delayLockFilter = new IntentFilter(delayLockString);
        ContextCompat.registerReceiver(mActivity3, listReloadListener, delayLockFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        Activity mActivity4 = activity;
        BroadcastReceiver listReloadListener2 = eventReceiver;
        StringBuilder delete = new StringBuilder();
        String deleteAction = StringUtils.buildAction(activity, delete, ".refresh_adpter");
        IntentFilter deleteFilter = new IntentFilter(deleteAction);
        ContextCompat.registerReceiver(mActivity4, listReloadListener2, deleteFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        allVideos = new ArrayList();
        // Replaces the empty list created on the line before with the loaded folders.
        allVideos = loadVideoFolders(k());
        // With no items, the grid and the unlock button are hidden and the hint layout is shown
        // instead.
        if (allVideos.size() < 1) {
            videoGrid.setVisibility(View.GONE);
            unlockButton.setVisibility(View.GONE);
            emptyHintLayout.setVisibility(View.VISIBLE);
        } else {
            emptyHintLayout.setVisibility(View.GONE);
            videoGrid.setVisibility(View.VISIBLE);
        }
        k1.p_2 mActivity5 = k();
        ListLoadCallback sortChangeListener = sortListener;
        // Applies the sort name and sort type saved under "NameofSorting" and "TypeofSorting" to
        // allVideos. On a fresh instance, sortListener is still null at this point.
        new SortingDialog(mActivity5, allVideos, sortChangeListener).applySort(FileUtils.getString(k(), "NameofSorting"), FileUtils.getString(k(), "TypeofSorting"));
        ListReloadListener listReloadListener3 = new ListReloadListener();
        // From here on, sort results arrive in ListReloadListener, which rebuilds the adapter.
        sortListener = listReloadListener3;
        // FlagComparator orders the list after the saved sort, so its ordering comes last in this
        // method.
        Collections.sort(allVideos, new FlagComparator(this));
        currentAdapter = new HiddenVideoAdapter(k(), q(), allVideos);
        videoGrid.setAdapter(currentAdapter);
        updateGridColumns(G().getConfiguration().orientation);
        HiddenVideoAdapter videoAdapter = currentAdapter;
        // The callbacks match the ones in the receiver and in ListReloadListener. Keep the three
        // copies in step when changing selection or open behaviour.
        videoAdapter.listener = new ItemActionListener() {
            @Override
            public void onItemLongClick(Object obj, Object obj2, Object obj3, Object obj4) {
                ArrayList<VideoItem> arrayList = (ArrayList)obj;
                Integer integer = (Integer)obj2;
                Boolean boolean1 = (Boolean)obj3;
                View view = (View)obj4;
                visibleVideos = new ArrayList<>();
                visibleVideos = arrayList;
                if (boolean1.booleanValue()) {
                    Toast.makeText(context, "isPrivateAlbum", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The folder path is read but never used afterward.
                String folderPath = ((VideoItem) visibleVideos.get(integer)).folderPath;
                showSelectionActions();
                toggleItemSelection(visibleVideos, integer);
            }
            @Override
            public void onItemClick(Object obj, Object obj2, Object obj3, Object obj4) {
                ArrayList<VideoItem> arrayList = (ArrayList)obj;
                Integer integer = (Integer)obj2;
                Boolean boolean1 = (Boolean)obj3;
                View view = (View)obj4;
                visibleVideos = new ArrayList<>();
                visibleVideos = arrayList;
                selectedPosition = integer;
                if (!selectionMode) {
                    String str = ((VideoItem) visibleVideos.get(integer)).path;
                    String ext = str.substring(str.lastIndexOf("."));
                    // Only .mp4, .3gp and .mkv in all-lower or all-upper case open the editor.
                    // Other files are ignored when tapped outside selection mode.
                    if (str.endsWith(".mp4") || str.endsWith(".MP4") || str.endsWith(".3gp") || str.endsWith(".3GP") || str.endsWith(".mkv") || str.endsWith(".MKV")) {
                        PlayerConstants.currentPath = "GalleryVideoHideFragment";
                        StringBuilder stringBuilder = new StringBuilder();
                        String eventAction = StringUtils.buildAction(activity, stringBuilder, ".fraghidevideo_event");
                        Intent intent = new Intent(eventAction);
                        intent.putExtra("act_scroll3", false);
                        intent.putExtra("refresh_adpter", false);
                        intent.putExtra("adshidevideofrag", true);
                        activity.sendBroadcast(intent);
                    }
                } else if (boolean1.booleanValue()) {
                    Toast.makeText(context, "isPrivateAlbum", Toast.LENGTH_SHORT).show();
                } else {
                    toggleItemSelection(visibleVideos, integer);
                }
            }
            @Override
            public void onOptionClick(Object obj, Object obj2, Object obj3, Object obj4) {
                ArrayList<VideoItem> arrayList = (ArrayList)obj;
                Integer integer = (Integer)obj2;
                View view = (View)obj3;
                showItemPopupMenu(HideVideoFragment.this, arrayList, integer, view);
            }
        };
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when at least one item is selected. Otherwise the user
                // gets a long toast.
                if (getSelectedItems(HideVideoFragment.this).size() > 0) {
                    Dialog mDialog = new Dialog(k(), R.style.ThemeWithCorners1);
                    mDialog.requestWindowFeature(1);
                    StringUtils.setupTitledDialog(0, mDialog.getWindow(), mDialog, R.layout.hplay_unlock_video_dialog, "Delete Image");
                    mDialog.setCancelable(true);
                    TextView txttitle = mDialog.findViewById(R.id.txtTitle);
                    txttitle.setTypeface(robotoTypeface);
                    TextView exithint1 = mDialog.findViewById(R.id.exithint1);
                    exithint1.setTypeface(robotoTypeface);
                    Button btndeleteimage = mDialog.findViewById(R.id.btndeleteimage);
                    btndeleteimage.setTypeface(robotoTypeface);
                    // The confirm button hands the dialog to ProgressStartClickListener and the
                    // cancel layout hands it to HiddenVideoCloseListener.
                    btndeleteimage.setOnClickListener(new ProgressStartClickListener(HideVideoFragment.this, mDialog));
                    ((RelativeLayout) mDialog.findViewById(R.id.btncanceldelete)).setOnClickListener(new HiddenVideoCloseListener(HideVideoFragment.this, mDialog));
                    mDialog.show();
                } else {
                    Toast.makeText(k(), "Select video", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Select-all is refused while the "isLockStatus" preference is 0 or 1. Any other value
        // acts on the list.
        MainActivity.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int lockStatus = prefsHelper.preferences.getInt("isLockStatus", 0);
                if (lockStatus == 0) {
                    Toast.makeText(context, "Please Set up Security and Add your private data!!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (lockStatus == 1) {
                    Toast.makeText(context, "Please Enter Passcode!!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (selectAllActive) {
                    int size = allVideos.size();
                    for (int i = 0; i < size; i++) {
                        allVideos.get(i).selected = false;
                    }
                    selectedCount = 0;
                    selectionMode = false;
                    selectAllActive = false;
                    restoreDefaultActions();
                    currentAdapter.notifyDataSetChanged();
                    MainActivity.selectAllButton.setImageDrawable(G().getDrawable(R.drawable.ic_select_folder));
                    return;
                } else if (allVideos.size() >= 1) {
                    int videoCount = allVideos.size();
                    selectedCount = 0;
                    for (int i = 0; i < videoCount; i++) {
                        // Private items are skipped. For example, 5 items with 2 private give
                        // selectedCount 3.
                        if (!allVideos.get(i).isPrivate) {
                            allVideos.get(i).selected = true;
                            selectedCount++;
                        }
                    }
                    selectionMode = true;
                    selectAllActive = true;
                    showSelectionActions();
                    currentAdapter.notifyDataSetChanged();
                    MainActivity.selectAllButton.setImageDrawable(G().getDrawable(R.drawable.ic_selected));
                } else {
                    Toast.makeText(context, "No Videos Found!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Applies the same lock-status rule as select-all, then opens the sort dialog, which is
        // built here from SortingDialog's fields.
        MainActivity.sortAlbumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int lockStatus = prefsHelper.preferences.getInt("isLockStatus", 0);
                if (lockStatus == 0) {
                    Toast.makeText(context, "Please Set Security!!", Toast.LENGTH_SHORT).show();
                } else if (lockStatus == 1) {
                    Toast.makeText(context, "Please Enter Passcode!!", Toast.LENGTH_SHORT).show();
                } else if (allVideos.size() >= 1) {
                    SortingDialog sortHelper = new SortingDialog(k(), allVideos, sortListener);
                    Dialog dialog = new Dialog(sortHelper.activity, R.style.ThemeWithCorners1);
                    dialog.requestWindowFeature(1);
                    StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_sortingdialog, true);
                    sortHelper.typeface = Typeface.createFromAsset(sortHelper.activity.getAssets(), "fonts/Roboto-Medium.ttf");
                    ((TextView) dialog.findViewById(R.id.txtTitle)).setTypeface(sortHelper.typeface);
                    RadioGroup sortNameGroup = dialog.findViewById(R.id.myRadioGroup);
                    RadioButton lastModifiedButton = dialog.findViewById(R.id.lastmodified);
                    RadioButton nameButton = dialog.findViewById(R.id.name);
                    // The radio buttons are preselected from the stored strings, compared without
                    // regard to case. A stored value matching none of them leaves that group
                    // unchecked.
                    if (FileUtils.getString(sortHelper.activity, "NameofSorting").equalsIgnoreCase("Name")) {
                        nameButton.setChecked(true);
                    } else if (FileUtils.getString(sortHelper.activity, "NameofSorting").equalsIgnoreCase("Last modifyDate")) {
                        lastModifiedButton.setChecked(true);
                    }
                    RadioGroup sortOrderGroup = dialog.findViewById(R.id.mySortGroup);
                    RadioButton ascendingButton = dialog.findViewById(R.id.ascending);
                    RadioButton descendingButton = dialog.findViewById(R.id.descending);
                    if (FileUtils.getString(sortHelper.activity, "TypeofSorting").equalsIgnoreCase("Asending")) {
                        ascendingButton.setChecked(true);
                    } else if (FileUtils.getString(sortHelper.activity, "TypeofSorting").equalsIgnoreCase("Desending")) {
                        descendingButton.setChecked(true);
                    }
                    Button selectSortButton = dialog.findViewById(R.id.btnSelectSort);
                    selectSortButton.setTypeface(sortHelper.typeface);
                    // SortClickListener reads the two radio groups when the button is pressed and
                    // reports the result through the sortListener passed into sortHelper.
                    selectSortButton.setOnClickListener(new SortClickListener(sortHelper, dialog, sortNameGroup, sortOrderGroup));
                    dialog.show();
                } else {
                    Toast.makeText(context, "No Videos Found!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        applyFontToTextViews((ViewGroup) rootView.findViewById(R.id.rootview));
        ((TextView) rootView.findViewById(R.id.txtHintText)).setTypeface(robotoTypeface);
        return rootView;
    }

    @Override
    public void b0() {
        G = true;
        activity.unregisterReceiver(eventReceiver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        G = true;
        updateGridColumns(newConfig.orientation);
    }

    @Override
    public void Q(int i, int i2, Intent intent) {
        super.Q(i, i2, intent);
        if (i2 == -1 && i == lockRequestCode || i == passcodeRequestCode) {
            reloadVideos();
        }
    }

    @Override
    public void S(Context context2) {
        super.S(context2);
        context = context2;
    }

    // Receives a sorted list, copies it into a new allVideos, orders it with FlagComparator and
    // rebuilds the adapter and its callbacks. Earlier holders of the old list no longer see
    // updates.
    public class ListReloadListener implements ListLoadCallback {
        public void onListSorted(ArrayList<VideoItem> arrayList) {
            allVideos = new ArrayList<>();
            allVideos.addAll(arrayList);
            Collections.sort(allVideos, new FlagComparator(HideVideoFragment.this));
            currentAdapter = new HiddenVideoAdapter(k(), q(), allVideos);
            videoGrid.setAdapter(currentAdapter);
            updateGridColumns(G().getConfiguration().orientation);
            HiddenVideoAdapter videoAdapter = currentAdapter;
            videoAdapter.listener = new ItemActionListener() {
                @Override
                public void onItemLongClick(Object obj, Object obj2, Object obj3, Object obj4) {
                    ArrayList<VideoItem> arrayList = (ArrayList)obj;
                    Integer integer = (Integer)obj2;
                    Boolean boolean1 = (Boolean)obj3;
                    View view = (View)obj4;
                    visibleVideos = new ArrayList<>();
                    visibleVideos = arrayList;
                    if (boolean1.booleanValue()) {
                        Toast.makeText(context, "isPrivateAlbum", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String folderPath = ((VideoItem) visibleVideos.get(integer)).folderPath;
                    showSelectionActions();
                    toggleItemSelection(visibleVideos, integer);
                }
                @Override
                public void onItemClick(Object obj, Object obj2, Object obj3, Object obj4) {
                    ArrayList<VideoItem> arrayList = (ArrayList)obj;
                    Integer integer = (Integer)obj2;
                    Boolean boolean1 = (Boolean)obj3;
                    View view = (View)obj4;
                    visibleVideos = new ArrayList<>();
                    visibleVideos = arrayList;
                    selectedPosition = integer;
                    if (!selectionMode) {
                        String str = ((VideoItem) visibleVideos.get(integer)).path;
                        String ext = str.substring(str.lastIndexOf("."));
                        if (str.endsWith(".mp4") || str.endsWith(".MP4") || str.endsWith(".3gp") || str.endsWith(".3GP") || str.endsWith(".mkv") || str.endsWith(".MKV")) {
                            PlayerConstants.currentPath = "GalleryVideoHideFragment";
                            StringBuilder stringBuilder = new StringBuilder();
                            String eventAction = StringUtils.buildAction(activity, stringBuilder, ".fraghidevideo_event");
                            Intent intent = new Intent(eventAction);
                            intent.putExtra("act_scroll3", false);
                            intent.putExtra("refresh_adpter", false);
                            intent.putExtra("adshidevideofrag", true);
                            activity.sendBroadcast(intent);
                        }
                    } else if (boolean1.booleanValue()) {
                        Toast.makeText(context, "isPrivateAlbum", Toast.LENGTH_SHORT).show();
                    } else {
                        toggleItemSelection(visibleVideos, integer);
                    }
                }
                @Override
                public void onOptionClick(Object obj, Object obj2, Object obj3, Object obj4) {
                    ArrayList<VideoItem> arrayList = (ArrayList)obj;
                    Integer integer = (Integer)obj2;
                    View view = (View)obj3;
                    showItemPopupMenu(HideVideoFragment.this, arrayList, integer, view);
                }
            };
        }
    }

    // Deletes every entry directly inside the folder of the item at position, along with the
    // matching MediaStore video rows. It then removes the folder if nothing is left, and reloads
    // once done.
    public class DeleteAlbumTask extends AsyncTask<String, String, String> {
        public ArrayList<VideoItem> videos = new ArrayList<>();
        /**
         * Built from the fragment's context field when the task object is created, so S must have
         * run first.
         */
        public ProgressDialog progressDialog = new ProgressDialog(context);
        public int position;

        @Override
        public void onProgressUpdate(String... strArr) {
            String[] strs = strArr;
        }

        public DeleteAlbumTask(ArrayList<VideoItem> list, Integer num) {
            videos = list;
            position = num.intValue();
        }

        @Override
        public String doInBackground(String... strArr) {
            String[] strs = strArr;
            // Only folderPath of the chosen item is used. Every file inside that folder is
            // deleted, not just the chosen item.
            File folder = new File((String) this.videos.get(this.position).folderPath);
            try {
                String[] videoNames = folder.list();
                if (videoNames != null) {
                    for (int i = 0; i < videoNames.length; i++) {
                        String v = folder.getPath() + "/" + videoNames[i];
                        File videoFile = new File(folder.getPath() + "/" + videoNames[i]);
                        if (videoFile.exists()) {
                            Log.e("GalleryVideoHideFrag", "Delete Album Inside Video : " + videoFile.getPath());
                            videoFile.delete();
                            // MediaStore rows are matched by their _data column against the same
                            // path string used for the file.
                            activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{v});
                        }
                    }
                    // The folder itself is deleted only once listing it shows no entries.
                    if (folder.list().length <= 0) {
                        folder.delete();
                    }
                }
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            // The dialog is configured and shown through runOnUiThread.
            k().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMessage("Please wait a while...");
                    progressDialog.setProgressStyle(0);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                }
            });
        }

        @Override
        public void onPostExecute(String str) {
            // The reload runs before the dialog is dismissed. reloadVideos posts its work to the
            // UI thread.
            reloadVideos();
            progressDialog.dismiss();
        }
    }

    // Moves the video files from the folder of the item at position into a sibling folder named
    // folderName. It records each move in MediaStore and deletes the source folder when it has no
    // entries left.
    public class MoveToAlbumTask extends AsyncTask<Void, Void, Void> {
        public int position;
        public ArrayList<VideoItem> videos = new ArrayList();
        public String folderName;
        public ProgressDialog progressDialog = new ProgressDialog(HideVideoFragment.this.context);

        public MoveToAlbumTask(ArrayList<VideoItem> videoItemModels, Integer pos, String str) {
            this.videos = videoItemModels;
            this.position = pos;
            this.folderName = str;
        }

        @Override
        public Void doInBackground(Void... voids) {
            String datetaken;
            File file = new File(this.videos.get(position).folderPath);
            // The target sits next to the source. For example, a source of /x/A with folderName B
            // gives /x/B.
            File folder = new File(file.getParent() + "/" + this.folderName);
            String[] videoNames = file.list();
            if (videoNames != null) {
                for (String childName: videoNames){
                    File input = new File(StringUtils.join(file, "/", childName));
                    File output = new File(StringUtils.join(folder, "/", childName));
                    if (input.exists()) {
                        // Takes the last path segment of the input file and checks its extension,
                        // so non-video files stay in the source folder.
                        datetaken = StringUtils.lastPathSegment(input, "/", 1, input.getPath());
                        if (datetaken.endsWith(".mp4") || datetaken.endsWith(".MP4") || datetaken.endsWith(".3gp") || datetaken.endsWith(".3GP") || datetaken.endsWith(".mkv") || datetaken.endsWith(".MKV")) {
                            // Runs before each rename. mkdirs returns false without error once the
                            // folder exists.
                            folder.mkdirs();
                            // A MediaStore row is added only when the rename succeeds. Its
                            // datetaken is the current time and its mime type comes from the
                            // lowercased extension.
                            if (input.renameTo(output)) {
                                ContentValues values = new ContentValues();
                                values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                                values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(output.getPath()).toLowerCase(Locale.ROOT)));
                                values.put("_data", output.getPath());
                                activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            }
                        }
                    }
                }
            }
            // The source folder is deleted only when listing it returns null or no entries.
            if (file.list() == null || file.list().length == 0) {
                file.delete();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            k().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMessage("Please wait a while...");
                    progressDialog.setProgressStyle(0);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                }
            });
        }

        @Override
        public void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            reloadVideos();
            progressDialog.dismiss();
        }
    }

    // Default button layout outside selection mode: select-all and sort are visible, while unlock
    // and add-album are hidden.
    public final void restoreDefaultActions() {
        MainActivity.selectAllButton.setVisibility(View.VISIBLE);
        unlockButton.setVisibility(View.GONE);
        MainActivity.addAlbumButton.setVisibility(View.GONE);
        MainActivity.sortAlbumButton.setVisibility(View.VISIBLE);
    }

    // Puts each given item back at the saved path with the same file name. Items with no saved
    // path go into "Gallery Backup" at the external storage root, and a MediaStore row is added
    // for each video moved.
    public class RestoreTask extends AsyncTask<Void, Void, Void> {
        /**
         * Reset to true for each item. It becomes false as soon as a saved path with the same name
         * is found, even if the rename to it fails.
         */
        public boolean restorePending = true;

        public ArrayList<VideoItem> videos = new ArrayList<>();

        public RestoreTask(ArrayList<VideoItem> videoList) {
            videos = videoList;
        }

        @Override
        public Void doInBackground(Void... voids) {
            ArrayList<String> paths = new ArrayList<>();
            // Saved destination paths under the "oldPath" key. A path is removed and the list
            // saved again only after a successful rename to it.
            paths = prefsHelper.getList("oldPath");
            for (int pathIndex = 0; pathIndex < videos.size(); pathIndex++) {
                File currentVideoFile = new File(videos.get(pathIndex).path);
                String videoName = currentVideoFile.getName();
                restorePending = true;
                // The first saved path whose file name equals the item's name wins. For example,
                // two saved paths ending in "a.mp4" restore the first one to the first item and
                // the second to the next item with that name.
                for (int recoverIndex = 0; recoverIndex < paths.size(); recoverIndex++) {
                    File destinationFile = new File(paths.get(recoverIndex));
                    String destVideo = destinationFile.getName();
                    if (videoName.equals(destVideo)) {
                        restorePending = false;
                        // On a failed rename the loop stops with restorePending already false.
                        // That item then gets no backup move and its saved path stays listed.
                        if (!currentVideoFile.renameTo(destinationFile)) {
                            break;
                        }
                        paths.remove(recoverIndex);
                        prefsHelper.putList("oldPath", paths);
                        ContentValues values = new ContentValues();
                        // Files without a video extension are still moved and removed from the
                        // list, but get no MediaStore row.
                        if (destVideo.endsWith(".mp4") || destVideo.endsWith(".MP4") || destVideo.endsWith(".3gp") || destVideo.endsWith(".3GP") || destVideo.endsWith(".mkv") || destVideo.endsWith(".MKV")) {
                            currentVideoFile.delete();
                            values.put("_data", destinationFile.getPath());
                            values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(destinationFile.getPath()).toLowerCase(Locale.ROOT)));
                            // date_added is in seconds and datetaken in milliseconds, as the two
                            // divisions show.
                            values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                            values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                            activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            Context ctx = context;
                            // Notifies observers of a URI built from this app's ".provider"
                            // authority for the new file.
                            activity.getContentResolver().notifyChange(FileProvider.getUriForFile(ctx, context.getApplicationContext().getPackageName() + ".provider", destinationFile), null);
                            Log.e("GalleryVideoHideFrag", "UnLock Image Count: " + pathIndex);
                        }
                        break;
                    } else {
                        Log.e("GalleryVideoHideFrag", "doInBackground: no match imaggname" + videoName);
                    }
                }
                // Reached only when no saved path had the same file name.
                if (restorePending) {
                    Log.e("GalleryVideoHideFrag", StringUtils.startIndexedBuilder("Recover File: ", pathIndex, "  ").append(videos.get(pathIndex).path).toString());
                    String storagePath = String.valueOf(Environment.getExternalStorageDirectory());
                    File backupDir = new File(storagePath + "/Gallery Backup");
                    if (!backupDir.exists()) {
                        backupDir.mkdirs();
                    }

                    File backupFile = new File(StringUtils.join(backupDir, "/", videoName));
                    // If the move to the backup folder fails, the item is skipped and stays where
                    // it was.
                    if (!currentVideoFile.renameTo(backupFile)) {
                        continue;
                    }
                    currentVideoFile.delete();
                    ContentValues backupValues = new ContentValues();
                    // Non-video files are moved to the backup folder but get no MediaStore row.
                    if (!videoName.endsWith(".mp4") && !videoName.endsWith(".MP4")
                            && !videoName.endsWith(".3gp") && !videoName.endsWith(".3GP")
                            && !videoName.endsWith(".mkv") && !videoName.endsWith(".MKV")) {
                        continue;
                    }
                    backupValues.put("_data", backupFile.getPath());
                    backupValues.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(backupFile.getPath()).toLowerCase(Locale.ROOT)));
                    backupValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    backupValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, backupValues);
                    Context ctx2 = context;
                    activity.getContentResolver().notifyChange(FileProvider.getUriForFile(ctx2, context.getApplicationContext().getPackageName() + ".provider", backupFile), null);
                }
            }

            // Called from the background thread; reloadVideos posts its work to the UI thread, so
            // the rebuild happens there.
            reloadVideos();
            progressDialog.dismiss();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The toast is shown for every run, including runs where some renames failed.
            Toast.makeText(k(), "files are restored succesfully.", Toast.LENGTH_LONG).show();
        }
    }

    // Posts to the UI thread a transaction that puts a new HideVideoFragment into
    // R.id.private_frame_layout. It then reloads, reorders and rebinds the static list and adapter
    // for the current view and resets the select-all icon.
    public void reloadVideos() {
        k().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                k1.a_2 transaction = new k1.a_2(k().B());
                transaction.e(R.id.private_frame_layout, new HideVideoFragment());
                transaction.c();
                allVideos = new ArrayList<>();
                allVideos = loadVideoFolders(k());
                // Uses the same FlagComparator order as a0 and ListReloadListener, so all three
                // paths produce the same ordering.
                Collections.sort(allVideos, new FlagComparator(HideVideoFragment.this));
                currentAdapter = new HiddenVideoAdapter(k(), q(), allVideos);
                videoGrid.setAdapter(currentAdapter);
                updateGridColumns(G().getConfiguration().orientation);
                MainActivity.selectAllButton.setImageDrawable(G().getDrawable(R.drawable.ic_select_folder));
            }
        });
    }

    // Flips one item's flag and adjusts the count by one in the matching direction. For example,
    // with a count of 1, clearing that item gives 0, which ends selection mode and select-all and
    // restores the default buttons.
    public void toggleItemSelection(ArrayList<VideoItem> arrayList, int i) {
        selectionMode = true;
        arrayList.get(i).selected = !arrayList.get(i).selected;
        selectedCount = arrayList.get(i).selected ? selectedCount + 1 : selectedCount - 1;
        if (selectedCount <= 0) {
            selectionMode = false;
            selectAllActive = false;
            restoreDefaultActions();
        }
        // Notified in every case so the grid redraws the changed flag.
        currentAdapter.notifyDataSetChanged();
    }

    // Button layout for selection mode: unlock becomes visible and add-album is hidden, while
    // select-all and sort stay visible.
    public final void showSelectionActions() {
        MainActivity.addAlbumButton.setVisibility(View.GONE);
        MainActivity.selectAllButton.setVisibility(View.VISIBLE);
        unlockButton.setVisibility(View.VISIBLE);
        MainActivity.sortAlbumButton.setVisibility(View.VISIBLE);
    }


}
