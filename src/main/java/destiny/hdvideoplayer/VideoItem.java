package destiny.hdvideoplayer;

/** The video that plays now; its name is the file's path. */
public class VideoItem {

	private String name;

	/**
	 * Null until setName is first called.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
