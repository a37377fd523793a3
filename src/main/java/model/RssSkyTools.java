package model;

/**
 * One sottovoci entry of a sky tools list: its icon address and the page it opens.
 */
public class RssSkyTools {

	private String immagine_url;
	private String link_url;

	public void setImmagine_url(String immagine_url) {
		this.immagine_url = immagine_url;
	}

	public String getLink_url() {
		return link_url;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}
}
