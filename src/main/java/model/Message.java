/*
 * Carries the title, category, document type and link of a message, each written through its
 * setter and null until then.
 */
package model;

/**
 * A pushed message as the union's server describes it in JSON.
 */
public class Message {

	private String id;
	private String titolo;
	private String categoria;
	private String tipologia_documento;
	/**
	 * GcmTest expects a message without a link to show no text and leave both buttons disabled.
	 */
	private String link;

	public void setId(String id) {
		this.id = id;
	}

	public String getTitolo() {
		return titolo;
	}

	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public String getTipologia_documento() {
		return tipologia_documento;
	}

	public void setTipologia_documento(String tipologia_documento) {
		this.tipologia_documento = tipologia_documento;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
