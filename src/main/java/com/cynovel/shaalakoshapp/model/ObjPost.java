/*
 * Holds one post in plain fields that a parser fills through setters and screens read through
 * getters. Being Serializable lets a whole post go into an Intent extra between screens. Every
 * text field starts as an empty string, so an unset field reads as "" rather than null, and an
 * empty-string check covers both a blank and an absent value.
 */
package com.cynovel.shaalakoshapp.model;

import java.io.Serializable;

/**
 * One post of the feed, as the API sends it. The text fields start empty, since the screens
 * compare them with contentEquals("").
 */
public class ObjPost implements Serializable {

    /**
     * Left at zero when never set.
     */
    private int id, catId, hits, featured;
    /**
     * All fields are String or int, which are serializable themselves, as Serializable needs for
     * the whole object to go into an Intent.
     */
    private String postTitle = "", postDescr = "", postCat = "", postType = "", postAddDate = "",
            postIcoUrl = "", postImgUrl = "", postLink1 = "", postLink2 = "", postLinkLabel1 = "",
            postLinkLabel2 = "", postAdmin = "", tag = "";

    /**
     * The tests identify a tapped or forwarded post by this id.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public void setCatId(int catId) { this.catId = catId; }
    public int getHits() { return hits; }
    public void setHits(int hits) { this.hits = hits; }
    public void setFeatured(int featured) { this.featured = featured; }
    public String getPostTitle() { return postTitle; }
    public void setPostTitle(String postTitle) { this.postTitle = postTitle; }
    public String getPostDescr() { return postDescr; }
    public void setPostDescr(String postDescr) { this.postDescr = postDescr; }
    public void setPostCat(String postCat) { this.postCat = postCat; }
    public String getPostType() { return postType; }
    public void setPostType(String postType) { this.postType = postType; }
    public String getPostAddDate() { return postAddDate; }
    public void setPostAddDate(String postAddDate) { this.postAddDate = postAddDate; }
    public void setPostIcoUrl(String postIcoUrl) { this.postIcoUrl = postIcoUrl; }
    public String getPostImgUrl() { return postImgUrl; }
    public void setPostImgUrl(String postImgUrl) { this.postImgUrl = postImgUrl; }
    public String getPostLink1() { return postLink1; }
    public void setPostLink1(String postLink1) { this.postLink1 = postLink1; }
    public String getPostLink2() { return postLink2; }
    public void setPostLink2(String postLink2) { this.postLink2 = postLink2; }
    public String getPostLinkLabel1() { return postLinkLabel1; }
    public void setPostLinkLabel1(String postLinkLabel1) { this.postLinkLabel1 = postLinkLabel1; }
    public String getPostLinkLabel2() { return postLinkLabel2; }
    public void setPostLinkLabel2(String postLinkLabel2) { this.postLinkLabel2 = postLinkLabel2; }
    public String getPostAdmin() { return postAdmin; }
    public void setTag(String tag) { this.tag = tag; }
}
