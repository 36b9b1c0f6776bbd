/*
 * Runs a photo editing screen around a PhotoEditor, which onCreate builds last over the
 * PhotoEditorView and which holds the overlays and brush strokes. The base image comes from the
 * starting intent, and later from camera or gallery results in onActivityResult, which clear
 * existing overlays. Tool taps and fragment callbacks route into the editor and relabel the
 * header. Undo and redo move views between the editor's addedViews and redoViews lists, and move
 * brush strokes between the brush view's stacks. Saving writes a timestamped file, records it in
 * imageUri for sharing and opens HPLAY_EditImageSaveActivity. Back closes the filter panel first,
 * then asks before dropping edits.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_ImageEditorCode;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import photoeditor.BrushDrawingView;
import photoeditor.OnSignalListener;
import photoeditor.PhotoEditor;
import photoeditor.SaveSettings;
import photoeditor.ViewChangeListener;
import photoeditor.ViewType;

import editor.BrushFragment;
import editor.CancelClickListener;
import editor.ColorFragment;
import editor.DiscardClickListener;
import editor.ImageFilter;
import editor.SaveClickListener;
import editor.TextFragment;

import filters.FilterAdapter;
import filters.FilterListener;

import tools.ToolsAdapter;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import base.BaseEditActivity;

/**
 * This instance is the listener for every editor callback: the fragments, both adapters and the
 * PhotoEditor itself call back into it. That is why undo and redo can cast the editor's listener
 * to this class.
 */
@SuppressLint({"WrongConstant"})
public class HPLAY_EditImageActivity extends BaseEditActivity implements ViewChangeListener, View.OnClickListener, BrushFragment.BrushListener, ColorFragment.ColorListener, TextFragment.TextListener, ToolsAdapter.ToolListener, FilterListener {
    public static final int DEFAULT_INDEX = 0;
    private static final String TAG = "EditImageActivity";
    public ColorFragment colorFragment;
    public ConstraintSet constraintSet1 = new ConstraintSet();
    // Header label that shows the active tool's name, or the app name again after the filter panel
    // closes.
    public TextView currentToolText;
    public ToolsAdapter toolsAdapter = new ToolsAdapter(this);
    public FilterAdapter filterAdapter = new FilterAdapter(this);
    public BrushFragment brushFragment;
    // Null until a save succeeds. The share button refuses to share while it is null, and
    // otherwise shares this saved file.
    public Uri imageUri;
    public PhotoEditor photoEditor;
    public PhotoEditorView photoEditorView;
    public RecyclerView filterRecyclerView;
    public TextFragment textFragment;
    public ConstraintLayout rootLayout;

    public RecyclerView toolsRecyclerView;
    // Whether the filter list is currently slid in. onBackPressed checks this before anything
    // else.
    public boolean filterPanelOpen;

    public final void saveImage() {
        // A result of 0 is PERMISSION_GRANTED. Without the permission, the request is made with
        // code 52 and nothing is saved on this press, because requestPermissions does not wait for
        // the answer; the user has to press save again after granting.
        boolean z = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (!z) {

            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 52);
        }
        if (z) {
            // The dialog cannot be cancelled by the user. It is dismissed in either save callback
            // below.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Saving...");
            progressDialog.setProgressStyle(0);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The folder is named by the editgallary string and sits under the external storage
            // root. mkdirs does nothing when the folder already exists.
            File file = Environment.getExternalStorageDirectory();
            File file2 = new File(file.getAbsolutePath() + "/" + getResources().getString(R.string.editgallary));
            file2.mkdirs();
            // Names are timestamps to the second in the form yyyyMMdd_HHmmss.jpg, so two saves
            // within the same second produce the same file name.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            File file3 = new File(file2, fileName);
            file3.renameTo(file3);
            file.getAbsolutePath();
            getResources().getString(R.string.editgallary);
            String savedPath = file.getAbsolutePath() + "/" + getResources().getString(R.string.editgallary) + "/" + fileName;
            try {
                // createNewFile throws IOException when the file cannot be created in that folder,
                // which lands in the catch block at the end of this method.
                file3.createNewFile();

                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    return;
                }
                PhotoEditor photoEditor = this.photoEditor;
                String absolutePath = file3.getAbsolutePath();

                SaveSettings.Builder builder = new SaveSettings.Builder();
                builder.clearViewsEnabled = true;
                builder.transparencyEnabled = true;
                // Saving is asynchronous. The result arrives in one of the two callbacks below,
                // and both dismiss the progress dialog first.
                photoEditor.saveAsFile(absolutePath, new SaveSettings(builder, null), new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onFailure(Exception exc) {
                        progressDialog.dismiss();
                        onSaveFailed(exc.getMessage());
                    }

                    @Override
                    public void onSuccess(String str) {
                        progressDialog.dismiss();
                        // Storing the file Uri is what enables sharing. Reloading the saved file
                        // as the source shows the flattened result in the view.
                        HPLAY_EditImageActivity.this.imageUri = Uri.fromFile(new File(str));
                        HPLAY_EditImageActivity.this.photoEditorView.getSource().setImageURI(Uri.fromFile(new File(str)));

                        // Passing the path to the media scanner adds the new file to the device's
                        // media index, so gallery apps can list it.
                        MediaScannerConnection.scanFile(HPLAY_EditImageActivity.this, new String[]{str}, null, null);
                        // The saved path goes to the next screen as the "imagepath" extra, the
                        // same key this activity's onCreate reads.
                        Intent intent = new Intent(HPLAY_EditImageActivity.this, HPLAY_EditImageSaveActivity.class);
                        intent.putExtra("imagepath", str);

                        startActivity(intent);

                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                hideLoading();
                onSaveFailed(e.getMessage());
            }
        }
    }

    // Animates the filter list in or out by rewriting its horizontal constraints. In
    // ConstraintSet, 6 is START, 7 is END and 0 is the parent id.
    public void setFilterPanelOpen(boolean z) {
        this.filterPanelOpen = z;
        // Cloning first copies the layout's current constraints, so only the filter list's edges
        // change when the set is applied.
        this.constraintSet1.clone(this.rootLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(350);
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // When opening, start and end are tied to the parent's start and end, so the list spans
        // the full width.
        if (this.filterPanelOpen) {
            this.constraintSet1.clear(this.filterRecyclerView.getId(), 6);
            ConstraintSet shouldApplyChainingPrevention = this.constraintSet1;
            RecyclerView recyclerView = this.filterRecyclerView;
            shouldApplyChainingPrevention.connect(recyclerView.getId(), 6, 0, 6);
            ConstraintSet shouldApplyChainingPrevention2 = this.constraintSet1;
            RecyclerView recyclerView2 = this.filterRecyclerView;
            shouldApplyChainingPrevention2.connect(recyclerView2.getId(), 7, 0, 7);
        } else {
            // When closing, the list's start is tied to the parent's end and its end constraint is
            // cleared, which parks it just past the right edge.
            ConstraintSet shouldApplyChainingPrevention3 = this.constraintSet1;
            RecyclerView recyclerView3 = this.filterRecyclerView;
            shouldApplyChainingPrevention3.connect(recyclerView3.getId(), 6, 0, 7);
            this.constraintSet1.clear(this.filterRecyclerView.getId(), 7);
        }
        // The transition must begin before applyTo, so the constraint change animates over 350 ms
        // with an overshoot at tension 1.0 instead of jumping.
        TransitionManager.beginDelayedTransition(this.rootLayout, changeBounds);
        this.constraintSet1.applyTo(this.rootLayout);
    }

    @Override
    public void onBackPressed() {
        // An open filter panel consumes the back press: the panel closes, the header reverts to
        // the app name, and nothing else happens.
        if (this.filterPanelOpen) {
            setFilterPanelOpen(false);
            this.currentToolText.setText(R.string.app_name);
            return;
        }
        int shouldApplyChainingPrevention = 0;
        // Edits count as present when either list is non-empty. A canvas whose changes were all
        // undone still triggers the prompt, because the undone views sit in redoViews.
        if (this.photoEditor.addedViews.size() != 0 || this.photoEditor.redoViews.size() != 0) {
            shouldApplyChainingPrevention = 1;
        }
        if (shouldApplyChainingPrevention == 0) {
            // With no edits, the press goes to the back dispatcher, which leaves the screen as
            // usual.
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            // Unsaved edits: ask whether to save, cancel or discard
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.msg_save_image)).setPositiveButton("Save", new SaveClickListener(this)).setNegativeButton("Cancel", new CancelClickListener(this)).setNeutralButton("Discard", new DiscardClickListener(this)).create().show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imgCamera:

                // Without an EXTRA_OUTPUT Uri, the camera returns only a small bitmap in the
                // "data" extra, which onActivityResult reads for request code 52.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 52);


                return;
            case R.id.imgClose:
                onBackPressed();
                return;
            case R.id.imgGallery:

                // ACTION_GET_CONTENT returns a content Uri as the result intent's data, which
                // onActivityResult decodes for request code 53.
                Intent gintent = new Intent();
                gintent.setType("image/*");
                gintent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(gintent, "Select Picture"), 53);

                return;
            case R.id.imgRedo:
                // Redo takes the newest entry of redoViews. For example, 3 added views and 1 redo
                // view become 4 added views and an empty redo list, and the listener logs 4.
                PhotoEditor photoEditor = this.photoEditor;
                if (photoEditor.redoViews.size() > 0) {
                    List<View> list = photoEditor.redoViews;
                    View view2 = list.get(list.size() - 1);
                    // A brush view is not moved between the lists in this branch. Instead, its
                    // newest undone stroke goes from redoStack back to undoStack, and the editor
                    // is signalled with the brush view.
                    if (view2 instanceof BrushDrawingView) {
                        BrushDrawingView brushDrawingView = photoEditor.brushDrawingView;
                        if (brushDrawingView != null) {
                            if (!brushDrawingView.redoStack.empty()) {
                                brushDrawingView.undoStack.push(brushDrawingView.redoStack.pop());
                                brushDrawingView.invalidate();
                            }
                            OnSignalListener onSignalListener = brushDrawingView.listener;
                            if (onSignalListener != null) {
                                ((PhotoEditor) onSignalListener).onBrushSignal(brushDrawingView);
                            }
                            brushDrawingView.redoStack.empty();
                        }
                    } else {
                        List<View> list2 = photoEditor.redoViews;
                        list2.remove(list2.size() - 1);
                        // The view is re-attached to the editor's parent layout, so the overlay
                        // appears again.
                        photoEditor.parentView.addView(view2);
                        photoEditor.addedViews.add(view2);
                        Object tag = view2.getTag();
                        ViewChangeListener viewChangeListener = photoEditor.listener;
                        // Only views tagged with a ViewType are reported. The cast holds because
                        // onCreate makes this activity the editor's listener.
                        if (viewChangeListener != null && tag != null && (tag instanceof ViewType)) {
                            ((HPLAY_EditImageActivity) viewChangeListener).onViewAddedListener((ViewType) tag, photoEditor.addedViews.size());
                        }
                    }
                }
                photoEditor.redoViews.size();
                return;
            case R.id.imgSave:
                saveImage();
                return;
            case R.id.imgShare:
                // Sharing needs a saved file, so before the first successful save the user is told
                // to save instead.
                if (this.imageUri == null) {
                    onSaveFailed(getString(R.string.msg_save_image_to_share));
                    return;
                }
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("image/*");
                // The saved file's path is turned into a content Uri through this app's
                // FileProvider, because imageUri itself is a file Uri.
                intent2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(this.imageUri.getPath())));
                startActivity(Intent.createChooser(intent2, getString(R.string.msg_share_image)));
                return;
            case R.id.imgUndo:
                // Undo mirrors redo, starting from the newest entry of addedViews. For example,
                // added [text, emoji] becomes added [text] and redo [emoji], and the listener logs
                // 1.
                PhotoEditor photoEditor2 = this.photoEditor;
                if (photoEditor2.addedViews.size() > 0) {
                    List<View> list3 = photoEditor2.addedViews;
                    View view3 = list3.get(list3.size() - 1);
                    // For the brush view, its newest stroke moves from undoStack to redoStack. The
                    // editor then moves the brush view from addedViews to redoViews but keeps it
                    // attached to the parent, so strokes still on its undoStack stay visible.
                    if (view3 instanceof BrushDrawingView) {
                        BrushDrawingView brushDrawingView2 = photoEditor2.brushDrawingView;
                        if (brushDrawingView2 != null) {
                            if (!brushDrawingView2.undoStack.empty()) {
                                brushDrawingView2.redoStack.push(brushDrawingView2.undoStack.pop());
                                brushDrawingView2.invalidate();
                            }
                            OnSignalListener onSignalListener2 = brushDrawingView2.listener;
                            if (onSignalListener2 != null) {
                                PhotoEditor photoEditor3 = (PhotoEditor) onSignalListener2;
                                if (photoEditor3.addedViews.size() > 0) {
                                    List<View> list4 = photoEditor3.addedViews;
                                    View view4 = list4.remove(list4.size() - 1);
                                    if (!(view4 instanceof BrushDrawingView)) {
                                        photoEditor3.parentView.removeView(view4);
                                    }
                                    photoEditor3.redoViews.add(view4);
                                }
                                ViewChangeListener viewChangeListener2 = photoEditor3.listener;
                                if (viewChangeListener2 != null) {
                                    ((HPLAY_EditImageActivity) viewChangeListener2).onViewRemovedListener(ViewType.BRUSH_DRAWING, photoEditor3.addedViews.size());
                                }
                            }
                            brushDrawingView2.undoStack.empty();
                        }
                    } else {
                        // Other overlays are detached from the layout and queued for redo. The
                        // count reported is what remains in addedViews.
                        List<View> list5 = photoEditor2.addedViews;
                        list5.remove(list5.size() - 1);
                        photoEditor2.parentView.removeView(view3);
                        photoEditor2.redoViews.add(view3);
                        if (photoEditor2.listener != null) {
                            Object tag2 = view3.getTag();
                            if (tag2 != null && (tag2 instanceof ViewType)) {
                                ((HPLAY_EditImageActivity) photoEditor2.listener).onViewRemovedListener((ViewType) tag2, photoEditor2.addedViews.size());
                            }
                        }
                    }
                }
                photoEditor2.addedViews.size();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hplay_activity_edit_image);

        String imagepath = getIntent().getStringExtra("imagepath");

        this.photoEditorView = findViewById(R.id.photoEditorView);
        this.currentToolText = findViewById(R.id.txtCurrentTool);
        this.toolsRecyclerView = findViewById(R.id.rvConstraintTools);
        this.filterRecyclerView = findViewById(R.id.rvFilterView);
        this.rootLayout = findViewById(R.id.rootView);
        ((ImageView) findViewById(R.id.imgUndo)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgRedo)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgCamera)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgGallery)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgSave)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgClose)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgShare)).setOnClickListener(this);
        ImageView source = this.photoEditorView.getSource();


        //Image Set

        Intent intent2 = getIntent();
        // Image data carried by the intent is shown first. The "imagepath" image set below then
        // replaces it when that extra is present.
        if (intent2 != null) {
            String type = intent2.getType();
            // Only an intent with an image MIME type and a data Uri sets the source here.
            // Otherwise the layout's own source stays unless "imagepath" is given.
            if (type != null && type.startsWith("image/")) {
                Uri data = intent2.getData();
                if (data != null) {
                    source.setImageURI(data);
                }
            }
        }


        // getUriForFile is given new File(imagepath), so it is only used when the "imagepath" extra is present.
        if (imagepath != null) {
            this.photoEditorView.getSource().setImageURI(FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", new File(imagepath)));
        }

        this.brushFragment = new BrushFragment();
        this.colorFragment = new ColorFragment();
        this.textFragment = new TextFragment();
        // Listeners are assigned before any fragment can be shown, so the fragments' callbacks
        // reach the methods of this class.
        this.textFragment.listener = this;
        this.colorFragment.listener = this;
        this.brushFragment.listener = this;
        // Orientation 0 is HORIZONTAL, so both the tool list and the filter list scroll sideways.
        this.toolsRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.toolsRecyclerView.setAdapter(this.toolsAdapter);
        this.filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.filterRecyclerView.setAdapter(this.filterAdapter);
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, this.photoEditorView);
        boolean z = true;
        builder.handleViewsEnabled = z;
        // The editor is created after the view and adapters exist. Its listener is set to this
        // activity, so add and remove events reach the logging methods and the casts in onClick
        // hold.
        this.photoEditor = new PhotoEditor(builder, null);
        this.photoEditor.listener = this;
    }


    @Override
    public void onSaveRequested(boolean z, String str) {
        // Only a true flag triggers a save; false does nothing.
        if (z) {
            saveImage();
        }
    }

    // Debug logging only. It records the view type and how many views remain in addedViews after
    // the change. The next three callbacks do the same for removal and for the start and stop
    // notifications, and none of them changes any state.
    public void onViewAddedListener(ViewType viewType, int i) {
        String str = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("onAddViewListener() called with: viewType = [");
        sb.append(viewType);
        sb.append("], numberOfAddedViews = [");
        sb.append(i);
        sb.append("]");
        Log.d(str, sb.toString());
    }

    public void onViewRemovedListener(ViewType viewType, int i) {
        String str = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("onRemoveViewListener() called with: viewType = [");
        sb.append(viewType);
        sb.append("], numberOfAddedViews = [");
        sb.append(i);
        sb.append("]");
        Log.d(str, sb.toString());
    }

    public void onStartViewChangeListener(ViewType viewType) {
        String str = TAG;
        StringBuilder sb = new StringBuilder();
        String str2 = "onStartViewChangeListener() called with: viewType = [";
        sb.append(str2);
        sb.append(viewType);
        sb.append("]");
        Log.d(str, sb.toString());
    }

    public void onStopViewChangeListener(ViewType viewType) {
        String str = TAG;
        StringBuilder sb = new StringBuilder();
        String str2 = "onStopViewChangeListener() called with: viewType = [";
        sb.append(str2);
        sb.append(viewType);
        sb.append("]");
        Log.d(str, sb.toString());
    }

    @Override
    public void onColorChanged(int colorCode) {
        // Each brush setting also sets the header to "Brush", so choosing a colour, opacity or
        // size reads as the brush tool even if another tool was showing.
        this.photoEditor.setBrushColor(colorCode);
        this.currentToolText.setText("Brush");
    }

    @Override
    public void onOpacityChanged(int opacity) {
        this.photoEditor.setOpacity(opacity);
        this.currentToolText.setText("Brush");
    }

    @Override
    public void onBrushSizeChanged(int brushSize) {
        this.photoEditor.setBrushSize(brushSize);
        this.currentToolText.setText("Brush");
    }

    @Override
    public void onEmojiClick(String emojiUnicode) {
        // The header changes only once the emoji is actually added, not when the emoji tool opens.
        this.photoEditor.addEmoji(emojiUnicode);
        this.currentToolText.setText("Emoji");
    }

    @Override
    public void onTextDone(String text, int colorCode) {
        this.photoEditor.addText(text, colorCode);
        this.currentToolText.setText("Text");
    }

    @Override
    public void onFilterSelected(ImageFilter imageFilter) {
        // A filter choice applies at once but leaves the panel open and the header on "Filter".
        // Only the back key closes the panel.
        this.photoEditor.setFilterEffect(imageFilter);
    }

    @Override
    public void onToolSelected(ToolsAdapter.ToolType toolType) {
        // Brush and eraser change the editor's mode directly. Text and emoji only open their
        // fragments, and their header text is set later, when onTextDone or onEmojiClick runs.
        // Filter slides the panel in.
        switch (toolType) {
            case BRUSH:
                this.photoEditor.setBrushDrawingMode(true);
                this.currentToolText.setText("Brush");
                this.brushFragment.X0(B(), "brush");
                break;
            case TEXT:
                this.textFragment.X0(B(), "text");
                break;
            case ERASER:
                this.photoEditor.brushEraser();
                this.currentToolText.setText("Eraser");
                break;
            case FILTER:
                this.currentToolText.setText("Filter");
                setFilterPanelOpen(true);
                break;
            case EMOJI:
                this.colorFragment.X0(B(), "emoji");
                break;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK, so a cancelled capture or pick changes nothing.
        if (i2 == -1) {
            try {

                // 52: camera capture, 53: gallery pick
                if (i == 52) {
                    Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                    if (bitmap != null) {
                        // Overlays are cleared before the new base image is set, so edits made on
                        // the old picture do not carry over.
                        this.photoEditor.clearAllViews();
                        this.photoEditorView.getSource().setImageBitmap(bitmap);
                    }
                } else if (i == 53) {
                    Uri data = intent.getData();
                    // getBitmap decodes the full picked image through the content resolver and can
                    // throw IOException, which the catch below handles.
                    Bitmap picked = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                    if (picked != null) {
                        this.photoEditor.clearAllViews();
                        this.photoEditorView.getSource().setImageBitmap(picked);
                    }
                }

            } catch (IOException e) {
                // An IOException from getBitmap is logged and reported. The overlays are cleared
                // only after a successful decode, so they are kept.
                e.printStackTrace();
                onSaveFailed(e.getMessage());
            }
        }
    }
}
