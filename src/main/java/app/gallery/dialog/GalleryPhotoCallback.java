/*
 * Routes album-list events to HPLAY_GalleryPhotoActivity. A more-button tap opens the activity's
 * popup menu. An item tap records the album list and index on the activity, then launches the
 * image picker for that album.
 */
package app.gallery.dialog;

import android.content.Intent;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryPhotoActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GallerySharingSelectImageActivity;

import java.util.ArrayList;

import callback.AlbumActionListener;
import app.gallery.state.PlayerConstants;

public class GalleryPhotoCallback implements AlbumActionListener
{
	public final HPLAY_GalleryPhotoActivity activity;

	public GalleryPhotoCallback(HPLAY_GalleryPhotoActivity HPLAY_GalleryPhotoActivity)
	{
		super();
		this.activity = HPLAY_GalleryPhotoActivity;
	}

	@Override
	public void onItemLongClick(Object albums, Object selectedIndex)
	{
	}

	@Override
	public void onMoreClick(Object photoAlbums, Object selectedIndex, Object view)
	{
		// Arguments arrive as Object and are cast here, so callers must pass an ArrayList, an
		// Integer and a View in that order.
		activity.showPopupMenu((ArrayList)photoAlbums, (Integer)selectedIndex, (View)view);
	}

	@Override
	public void onItemClick(Object photoAlbums, Object selectedIndex)
	{
		this.activity.selectedAlbums = new ArrayList();
		this.activity.selectedAlbums = ((ArrayList)photoAlbums);
		this.activity.selectedIndex = ((Integer)selectedIndex);
		PlayerConstants.playerTag="Photofrag";
		Intent localIntent = new Intent(this.activity.context, HPLAY_GallerySharingSelectImageActivity.class);
		// bucketid and album carry the chosen album's bucketId and name; the result comes back
		// through onActivityResult with request code 2000.
		localIntent.putExtra("bucketid", this.activity.selectedAlbums.get(this.activity.selectedIndex).bucketId);
		localIntent.putExtra("album", this.activity.selectedAlbums.get(this.activity.selectedIndex).name);
		this.activity.startActivityForResult(localIntent, 2000);
	}
}
