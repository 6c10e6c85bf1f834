/*
 * Holds a bulletin board item's action as a type, URL and label, and rejects any unknown action
 * type by turning it into a "none" action with empty URL and text.
 */
package com.obmenix.ma.android.board.domain;

import com.obmenix.base.board.BulletinBoard;

public class Action {

  public String action;
  public String actionUrl;
  public String actionText;

  /**
   * The "none" action carries empty strings, not nulls, for its URL and text.
   */
  public static Action none() {
    return new Action("none", "", "");
  }

  public static Action fromItem(BulletinBoard.Item item) {
    if (item.getAction() == null) {
      return none();
    } else {

      // Only "none", "webview", "phone" and "url" keep the item's own values. For example, an item
      // whose action is "email" becomes none() and loses its URL and text.
      switch (item.getAction()) {
        case "none":
        case "webview":
        case "phone":
        case "url":
          break;
        default:
          return none();
      }
    }

    return new Action(
        item.getAction(),
        item.getActionUrl(),
        item.getActionText()
    );
  }

  public Action(String action, String actionUrl, String actionText) {
    this.action = action;
    this.actionUrl = actionUrl;
    this.actionText = actionText;
  }

  public String getAction() {
    return action;
  }

  public String getActionUrl() {
    return actionUrl;
  }

  public String getActionText() {
    return actionText;
  }
}
