package pager;

import com.pelnotra.musicmedia.allformatvideoplayer.Theme.UltraViewPager.UltraViewPager;

/** Build listener of a page indicator: remembers the pager the indicator is added to. */
public class IndicatorListener implements PageIndicator.IndicatorBuildListener {
	public UltraViewPager ultraViewPager;

	public IndicatorListener(UltraViewPager ultraViewPager) {
		this.ultraViewPager = ultraViewPager;
	}
}
