/*
 * Plays the address in SVDO_ContinueCall_Activity.videoUrl in a VideoView on each resume, with a
 * live camera preview beside it. bindCameraPreview unbinds every use case, builds a preview for
 * the lens chosen by cameraIndex, flips that index and binds the preview to this activity's
 * lifecycle; the switch button calls it again to change lens. The mute button alternates the music
 * stream volume between 0 and 100 using the parity of muteCount. The system back key is ignored;
 * the hang-up button shows an interstitial and then returns to SVDO_ContinueCall_Activity.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoCall;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.camera.core.UseCaseGroupLifecycleController;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import j.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

import y.a0_2;
import y.c0_2;
import y.g2_2;
import y.i0_2;
import y.k_2;
import y.l2_2;
import y.q1_2;
import y.r1_2;
import y.s1_2;
import y.s_2;
import y.t_2;

public class SVDO_VideoCallingActivity extends j_2 {
    public VideoView videoView;
    /**
     * Its parity picks the next action: even mutes, odd restores; it only ever grows.
     */
    public int muteCount = 0;
    public FrameLayout frameLayout;
    public ImageView switchCameraButton;
    /**
     * 0 means the next bind uses the front lens and 1 the back lens; each bind flips it, so the
     * first bind from onCreate is front.
     */
    public int cameraIndex = 0;
    public AudioManager audioManager;
    public TextureView textureView;
    public s1_2 previewUseCase;

    /**
     * Left empty so back does nothing; the cut_call button is the only way out of the screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_svdo_video_calling);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        this.frameLayout = findViewById(R.id.frame_layout);
        this.videoView = findViewById(R.id.videioview);
        this.switchCameraButton = findViewById(R.id.switch_camera);
        ((ImageView) findViewById(R.id.cut_call)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial preloaded in onResume is shown; onComplete restarts
                // SVDO_ContinueCall_Activity and finishes this one.
                AdManager2.getInstance(SVDO_VideoCallingActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, SVDO_VideoCallingActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        SVDO_VideoCallingActivity.this.startActivity(new Intent(SVDO_VideoCallingActivity.this, SVDO_ContinueCall_Activity.class));
                        SVDO_VideoCallingActivity.this.finish();
                    }
                }, "", AdManager.backAdMode);
            }
        });
        ImageView muteButton = findViewById(R.id.mutebutton);
        // "audio" is the value of Context.AUDIO_SERVICE.
        this.audioManager = (AudioManager) getSystemService("audio");
        muteButton.setImageResource(R.drawable.voice);
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SVDO_VideoCallingActivity activity = SVDO_VideoCallingActivity.this;
                // First tap: 0 % 2 == 0 mutes and muteCount becomes 1; second tap: 1 % 2 == 1 sets
                // 100 and it becomes 2.
                int i = activity.muteCount % 2;
                AudioManager audioManager = activity.audioManager;
                if (i == 0) {
                    // Stream 3 is AudioManager.STREAM_MUSIC, which the VideoView plays on; flags 0
                    // shows no volume UI.
                    audioManager.setStreamVolume(3, 0, 0);
                    muteButton.setImageResource(R.drawable.ic_muted);
                } else {
                    audioManager.setStreamVolume(3, 100, 0);
                    muteButton.setImageResource(R.drawable.voice);
                }
                SVDO_VideoCallingActivity.this.muteCount++;
            }
        });
        this.textureView = findViewById(R.id.camera_view);
        // Runs after textureView is assigned, because the preview size is read from it.
        bindCameraPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from parsing or starting, such as Uri.parse rejecting a null videoUrl, is
        // swallowed and the view stays idle.
        this.videoView = findViewById(R.id.videioview);
        try {
            this.videoView.setVideoURI(Uri.parse(SVDO_ContinueCall_Activity.videoUrl));
            this.videoView.start();
        } catch (Exception unused) {
        }
        AdManager2 adManager = AdManager2.getInstance(this);
        // Reloaded on each resume so the hang-up button has an interstitial ready.
        adManager.loadInterstitial(this, AdManager.interstitialIds[2], "");
    }

    // Unbinds every bound use case, then binds a new preview for the other lens to this lifecycle
    public void bindCameraPreview() {
        c0_2 cameraX = c0_2.h;
        i.a_2.c();
        // Every use case from every lifecycle controller is copied into one array first, so the
        // removal loops below do not change the collections they iterate.
        Collection<UseCaseGroupLifecycleController> controllers = c0_2.h.c.b();
        ArrayList boundUseCases = new ArrayList<>();
        for (UseCaseGroupLifecycleController controller : controllers) {
            boundUseCases.addAll(controller.e().c());
        }
        g2_2[] useCases = (g2_2[]) boundUseCases.toArray(new g2_2[0]);
        i.a_2.c();
        Collection<UseCaseGroupLifecycleController> allControllers = c0_2.h.c.b();
        HashMap removedByCamera = new HashMap<>();
        // Each use case is removed from each group while holding that group's lock b; the removed
        // ones are grouped by camera id so each camera is handled once with its whole list.
        for (g2_2 useCase : useCases) {
            for (UseCaseGroupLifecycleController controller : allControllers) {
                l2_2 useCaseGroup = controller.e();
                boolean remove;
                synchronized (useCaseGroup.b) {
                    remove = useCaseGroup.c.remove(useCase);
                }
                if (remove) {
                    for (String cameraId : useCase.b()) {
                        List list = (List) removedByCamera.get(cameraId);
                        if (list == null) {
                            list = new ArrayList<>();
                            removedByCamera.put(cameraId, list);
                        }
                        list.add(useCase);
                    }
                }
            }
        }
        // For each camera, the use cases drop their link to it (set a and map b keyed by id)
        // before camera.b receives the list.
        for (String cameraId : (Set<String>) removedByCamera.keySet()) {
            List list = (List) removedByCamera.get(cameraId);
            k_2 camera = c0_2.h.a.a(cameraId);
            for (g2_2 useCase : (List<g2_2>) list) {
                useCase.a.remove(camera);
                useCase.b.remove(cameraId);
            }
            camera.b(list);
        }
        for (g2_2 useCase : useCases) {
            useCase.a();
        }
        // The requested size is the view's current width and height.
        Size size = new Size(this.textureView.getWidth(), this.textureView.getHeight());
        int current = this.cameraIndex;
        // Trace: cameraIndex 0 sets FRONT and becomes 1; the next call sets BACK and subtracts 1,
        // back to 0.
        if (current == 0) {
            s1_2.a_2 builder = new s1_2.a_2();
            c0_2.c_2 lensFacing = c0_2.c_2.FRONT;
            q1_2 options = builder.a;
            i0_2.b_2<c0_2.c_2> optionKey = t_2.a;
            // The lens facing goes into the builder's option map under key t_2.a; the size is
            // passed to e and build creates the use case.
            options.s.put(optionKey, lensFacing);
            builder.e(size);
            this.previewUseCase = builder.build();
            this.cameraIndex += 1;
        } else {
            s1_2.a_2 builder2 = new s1_2.a_2();
            c0_2.c_2 lensFacing2 = c0_2.c_2.BACK;
            q1_2 options2 = builder2.a;
            i0_2.b_2<c0_2.c_2> optionKey2 = t_2.a;
            options2.s.put(optionKey2, lensFacing2);
            builder2.e(size);
            this.previewUseCase = builder2.build();
            this.cameraIndex = current - 1;
        }
        r1_2 preview = new r1_2(this.previewUseCase);
        r1_2.d_2 surfaceCallback = new r1_2.d_2() {
        };
        ScheduledExecutorService executor = i.a_2.g();
        i.a_2.c();
        p0.c_2.i(true, "PreviewSurfaceCallback cannot be used with OnPreviewOutputUpdateListener.");
        // The executor is stored before the callback swap so that the dispatch below has somewhere
        // to post.
        preview.o = executor;
        r1_2.d_2 previousCallback = preview.j;
        preview.j = surfaceCallback;
        // With no earlier callback, the preview is marked ACTIVE and, if an output already exists,
        // the callback is posted with it on the executor; a rejected post is logged, not thrown.
        if (previousCallback == null) {
            preview.e = g2_2.b_2.ACTIVE;
            preview.i();
            r1_2.e_2 output = preview.k;
            if (output != null) {
                preview.l = true;
                try {
                    preview.o.execute(new y.a_2(surfaceCallback, output));
                } catch (RejectedExecutionException e4) {
                    Log.e("Preview", "Unable to post to the supplied executor.", e4);
                }
            }
        } else if (previousCallback != null && previousCallback != surfaceCallback) {
            r1_2.e_2 output2 = preview.k;
            if (output2 != null) {
                preview.n((s1_2) preview.f, output2.c());
                preview.h();
            }
        }
        // The listener is set again on every bind; each tap rebinds and so flips the lens.
        this.switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SVDO_VideoCallingActivity.this.bindCameraPreview();
            }
        });
        // The new set holds only the preview, which is why the loops below run index from 0 to
        // less than 1.
        g2_2[] newUseCases = {preview};
        i.a_2.c();
        c0_2 cameraX2 = c0_2.h;
        UseCaseGroupLifecycleController controller = cameraX2.f(this);
        l2_2 group = controller.e();
        Collection<UseCaseGroupLifecycleController> controllers3 = cameraX2.c.b();
        // Binding fails with IllegalStateException if the same use case is already in another
        // lifecycle's group.
        for (int index = 0; index < 1; index++) {
            g2_2 useCase = newUseCases[index];
            for (UseCaseGroupLifecycleController other : controllers3) {
                l2_2 otherGroup = other.e();
                boolean contains;
                synchronized (otherGroup.b) {
                    contains = otherGroup.c.contains(useCase);
                }
                if (contains && otherGroup != group) {
                    throw new IllegalStateException(String.format("Use case %s already bound to a different lifecycle.", useCase));
                }
            }
        }
        // If the config supplies a listener through o(null), it is passed g2_2.d of that config.
        for (int index = 0; index < 1; index++) {
            g2_2 useCase = newUseCases[index];
            g2_2.a_2 listener = useCase.f.o(null);
            if (listener != null) {
                listener.b(g2_2.d(useCase.f));
            }
        }
        // Use cases already in this lifecycle's group are bucketed by camera id, so sizes for the
        // new ones are resolved alongside them.
        l2_2 currentGroup = c0_2.h.f(this).e();
        HashMap existingByCamera = new HashMap<>();
        HashMap newByCamera = new HashMap<>();
        for (g2_2 useCase : currentGroup.c()) {
            for (String cameraId : useCase.b()) {
                List list = (List) existingByCamera.get(cameraId);
                if (list == null) {
                    list = new ArrayList<>();
                    existingByCamera.put(cameraId, list);
                }
                list.add(useCase);
            }
        }
        for (int index = 0; index < 1; index++) {
            g2_2 useCase = newUseCases[index];
            String cameraId;
            try {
                // A camera id lookup failure (a0_2) becomes an IllegalArgumentException carrying
                // the cause.
                cameraId = c0_2.c((t_2) useCase.f);
            } catch (a0_2 e9) {
                throw new IllegalArgumentException("Unable to get camera id for the camera device config.", e9);
            }
            List list = (List) newByCamera.get(cameraId);
            if (list == null) {
                list = new ArrayList<>();
                newByCamera.put(cameraId, list);
            }
            list.add(useCase);
        }
        for (String cameraId : (Set<String>) newByCamera.keySet()) {
            // For each camera, e returns a size for each new use case given the existing ones;
            // each size is wrapped in a map keyed by camera id, passed to k, and the returned
            // entries are copied into useCase.d.
            Map<g2_2, Size> resolvedSizes = c0_2.g().e(cameraId, (List) existingByCamera.get(cameraId), (List) newByCamera.get(cameraId));
            for (g2_2 useCase : (List<g2_2>) newByCamera.get(cameraId)) {
                Size resolution = resolvedSizes.get(useCase);
                HashMap<String, Size> suggestedSizes = new HashMap<>();
                suggestedSizes.put(cameraId, resolution);
                for (Map.Entry entry : useCase.k(suggestedSizes).entrySet()) {
                    ((Map) useCase.d).put(entry.getKey(), entry.getValue());
                }
            }
        }
        // The preview joins this lifecycle's group under lock b, then links each of its cameras:
        // the camera goes into set a, camera.j() is stored in map b under the id, and j(cameraId)
        // is called.
        for (int index = 0; index < 1; index++) {
            g2_2 useCase = newUseCases[index];
            synchronized (group.b) {
                group.c.add(useCase);
            }
            for (String cameraId : useCase.b()) {
                k_2 camera = c0_2.h.a.a(cameraId);
                useCase.a.add(camera);
                s_2 cameraControl = camera.j();
                useCase.b.put(cameraId, cameraControl);
                useCase.j(cameraId);
            }
        }
        // While holding controller.c, d.d() runs only if the lifecycle state is STARTED or later
        // in its enum order; then i() is called on every use case in the group.
        synchronized (controller.c) {
            if (((n1.j_2) controller.e).b.compareTo(n1.e_2.b_2.STARTED) >= 0) {
                controller.d.d();
            }
            for (g2_2 useCase : controller.d.c()) {
                useCase.i();
            }
        }
    }
}
