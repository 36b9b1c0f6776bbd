package photoeditor;

/** Told by the brush view when a stroke is finished (or redone). */
public interface OnSignalListener {
    void onBrushSignal(BrushDrawingView brushDrawingView);
}
