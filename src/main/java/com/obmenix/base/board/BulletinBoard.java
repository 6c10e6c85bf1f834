/*
 * Models a bulletin board resource read through jsonapi2 and Moshi: a title, locale, style and
 * ordered sections. Each section holds items and a style that sets its role. Board lookups walk
 * the sections in order, so the first section with a given style wins. getItems flattens every
 * section into section and item pairs. Items pick image names and labels with fallbacks and
 * resolve URLs through a DisplayService. Style keeps its colors as strings and parses them only
 * when asked, against a default the caller supplies.
 */
package com.obmenix.base.board;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.util.Pair;

import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.ColorUtil;
import com.obmenix.base.util.ObjectUtil;
import com.obmenix.base.util.StringUtils;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * represents data from a bulletin board in json API
 */
@JsonApi(type = "bulletin_boards")
public class BulletinBoard extends Resource {
  /**
   * Aspect ratio for full-board backgrounds, returned by BoardStyleScheme.getBackgroundAspect.
   */
  public static final String BACKGROUND_ASPECT = "9x16";
  /**
   * Aspect ratio passed to DisplayService when resolving an item's imageUrl.
   */
  public static final String BANNER_ASPECT = "2x1";
  public String title;
  public String locale;

  @SuppressWarnings("unused")
  public Style style;

  /**
   * Read by every lookup below, so these expect it to be set, even if empty.
   */
  private List<Section> sections;

  public BulletinBoard() {
  }

  public String getTitle() {
    return title;
  }

  /**
   * Position is a zero-based index in JSON order; an index out of range throws from List.get.
   */
  public Section getSection(int position) {
    return sections.get(position);
  }

  /**
   * Returns the first section whose style matches, or null if none does. A null argument matches a
   * section whose style is missing.
   */
  public Section getSectionByStyle(Section.Style style) {
    for (Section section : sections) {
      if (section.getStyle() == style)
        return section;
    }
    return null;
  }

  /**
   * Builds a new list on each call, keeping section order and then item order. For example,
   * section A with two items and B with one give A1, A2, B1.
   */
  public List<Pair<Section, BulletinBoard.Item>> getItems() {
    List<Pair<Section, BulletinBoard.Item>> itemsWithType = new ArrayList<>();
    for (Section section : sections) {
      for (BulletinBoard.Item item : section.items) {
        itemsWithType.add(new Pair<>(section, item));
      }
    }
    return itemsWithType;
  }

  /**
   * Returns the list section's own items list, not a copy, or a new empty list when there is no
   * list section.
   */
  public List<BulletinBoard.Item> getListItems() {
    Section listSection = getSectionByStyle(Section.Style.list);
    return listSection != null ? listSection.items : new ArrayList<>();
  }

  /**
   * Returns the first item of the first banner section, or null when there is no banner section; a
   * banner section with no items throws.
   */
  public BulletinBoard.Item getBannerItem() {
    Section bannerSection = getSectionByStyle(Section.Style.banner);
    return bannerSection != null ? bannerSection.getItem(0) : null;
  }

  public Style getStyle() {
    return style;
  }

  /**
   * Raw color strings from JSON. The int overloads pass the string and a caller default to
   * ColorUtil.parseColor.
   */
  public static class Style {
    @Json(name = "background_color")
    String backgroundColor;
    @Json(name = "background_image_url")
    String backgroundImageUrl;
    @Json(name = "foreground_color")
    String foregroundColor;
    @Json(name = "accent_color")
    String accentColor;

    public String getBackgroundColor() {
      return backgroundColor;
    }

    public int getBackgroundColor(int defaultColor) {
      return ColorUtil.parseColor(backgroundColor, defaultColor);
    }

    public void setBackgroundColor(String backgroundColor) {
      this.backgroundColor = backgroundColor;
    }

    public String getBackgroundImageUrl() {
      return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
      this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getForegroundColor() {
      return foregroundColor;
    }

    public void setForegroundColor(String foregroundColor) {
      this.foregroundColor = foregroundColor;
    }

    public String getAccentColor() {
      return accentColor;
    }

    public int getForegroundColor(int defaultColor) {
      return ColorUtil.parseColor(foregroundColor, defaultColor);
    }

    public int getAccentColor(int defaultColor) {
      return ColorUtil.parseColor(accentColor, defaultColor);
    }

    public void setAccentColor(String accentColor) {
      this.accentColor = accentColor;
    }
  }

  public static class Section {
    public List<BulletinBoard.Item> items;
    public String heading;
    public BulletinBoard.Section.Style style;

    public BulletinBoard.Section.Style getStyle() {
      return style;
    }

    /**
     * Constant names are lowercase to match the values in the JSON.
     */
    public enum Style {
      banner,
      stat,
      list,
      basic,
      message
    }

    public BulletinBoard.Item getItem(int num) {
      return items.get(num);
    }

    public boolean isBanner() {
      return style == Style.banner;
    }

    public boolean isList() {
      return style == Style.list;
    }

    public boolean isDefault() {
      return style == Style.basic;
    }
  }

  /**
   * One entry in a section. It carries content strings, image filenames at two densities for two
   * aspects, and icon and image URLs.
   */
  public static class Item {
    /**
     * Color int passed to parseColor as the fallback color value.
     */
    static final int DEFAULT_COLOR = Color.WHITE;
    /**
     * Shared instance whose fields are all null.
     */
    public static Item blankItem = new Item();

    public String action;
    @Json(name = "action_text")
    public String actionText;
    @Json(name = "action_url")
    public String actionUrl;
    @Json(name = "message_body")
    public String messageBody;
    @Json(name = "image_2x1_1x_filename")
    public String image2x1x1Filename;
    @Json(name = "image_2x1_2x_filename")
    public String image2x1x2Filename;
    @Json(name = "image_3x4_1x_filename")
    public String image3x4x1Filename;
    @Json(name = "image_3x4_2x_filename")
    public String image3x4x2Filename;
    @Json(name = "message_label")
    public String messageLabel;
    @Json(name = "message_label_long")
    public String messageLabelLong;
    @Json(name = "v1_image_background_color")
    public String backgroundColor;
    @Json(name = "image_description")
    public String imageDescription;
    @Json(name = "image_url")
    public String imageUrl;
    @Json(name = "icon_url")
    public String iconUrl;
    @Json(name = "v1_icon_url")
    public String v1IconUrl;

    /**
     * Resolves imageUrl at the banner aspect ratio.
     */
    public String getImageUrl(DisplayService displayService) {
      return displayService.getResourceUrl(imageUrl, BulletinBoard.BANNER_ASPECT);
    }

    /**
     * Prefers the resolved imageUrl. Without it, this falls back to a 2x1 filename, which is
     * returned as is and not resolved.
     */
    public String getBannerImage(DisplayService displayService) {
      return imageUrl != null ? getImageUrl(displayService) : getImage2x1(displayService);
    }

    public String getAction() {
      return action;
    }

    public String getActionText() {
      return actionText;
    }

    public String getActionUrl() {
      return actionUrl;
    }

    public String getMessageBody() {
      return messageBody;
    }

    public String getMessageLabel() {
      return messageLabel;
    }

    /**
     * Prefers the long label, then the short one, skipping values StringUtils.isBlank rejects;
     * returns an empty string when neither passes.
     */
    public String getLabel() {
      String label = "";
      if (!StringUtils.isBlank(messageLabelLong))
        label = messageLabelLong;
      else if (!StringUtils.isBlank(messageLabel))
        label = messageLabel;
      return label;
    }

    /**
     * Parses the background color string, with white as the fallback passed to ColorUtil.
     */
    public @ColorInt
    int getBackgroundColor() {
      return ColorUtil.parseColor(backgroundColor, DEFAULT_COLOR);
    }

    public String getBackgroundColorCode() {
      return backgroundColor;
    }

    /**
     * Prefers iconUrl over v1IconUrl and resolves either with no aspect. When both are null, null
     * is what reaches getResourceUrl.
     */
    public String getIconUrl(DisplayService displayService) {
      return iconUrl != null ? displayService.getResourceUrl(iconUrl, null)
          : displayService.getResourceUrl(v1IconUrl, null);
    }

    /**
     * Passes ObjectUtil.firstNonNullOrDefault a default of "". On high-density displays the 2x
     * filename goes before the 1x one; elsewhere the 1x goes first.
     */
    public String getImage2x1(DisplayService displayService) {
      return displayService.isHighDensity() ?
          ObjectUtil.firstNonNullOrDefault("", image2x1x2Filename, image2x1x1Filename)
          : ObjectUtil.firstNonNullOrDefault("", image2x1x1Filename, image2x1x2Filename);
    }

    /**
     * Uses the same density ordering as getImage2x1, for the 3x4 filenames.
     */
    public String getImage3x4(DisplayService displayService) {
      return displayService.isHighDensity() ?
          ObjectUtil.firstNonNullOrDefault("", image3x4x2Filename, image3x4x1Filename)
          : ObjectUtil.firstNonNullOrDefault("", image3x4x1Filename, image3x4x2Filename);
    }

    /**
     * Blank means StringUtils.isEmpty reports the action as empty.
     */
    public boolean isBlank() {
      return StringUtils.isEmpty(action);
    }
  }
}
