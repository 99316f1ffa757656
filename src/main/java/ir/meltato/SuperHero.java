/*
 * Holds one item parsed from a backend JSON object, reading every key once in the constructor into
 * final fields that the getters return unchanged.
 */
package ir.meltato;

import org.json.JSONObject;

/**
 * One item of a backend list: a channel (title_fa, tags, index_tag, image, info_text, url_share)
 * or a category (name, catg_url). Keys that an item lacks read as "".
 */
public class SuperHero {

    private final String title_fa;
    private final String tags;
    private final String index_tag;
    private final String imageUrl;
    private final String info_text;
    private final String url_share;
    private final String catg_title;
    private final String catg_url;

    /**
     * optString gives an empty string for a missing key, so a channel object leaves catg_title and
     * catg_url empty, and a category object leaves the six channel fields empty.
     */
    public SuperHero(JSONObject json) {
        title_fa = json.optString("title_fa");
        tags = json.optString("tags");
        index_tag = json.optString("index_tag");
        imageUrl = json.optString("image");
        info_text = json.optString("info_text");
        url_share = json.optString("url_share");
        // The category's display name comes from the key name, not from title_fa.
        catg_title = json.optString("name");
        catg_url = json.optString("catg_url");
    }

    public String gettitle_fa() {
        return title_fa;
    }

    public String getTags() {
        return tags;
    }

    public String getindex_tag() {
        return index_tag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getinfo_text() {
        return info_text;
    }

    public String getUrl_share() {
        return url_share;
    }

    public String getCatg_title() {
        return catg_title;
    }

    public String getCatg_url() {
        return catg_url;
    }
}
