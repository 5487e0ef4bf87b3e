/*
 * A note made of uid, title and body strings, stored through LitePal. The note form saves it and
 * later finds it again by uid.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

//笔记，存入LitePal
public class noteModel extends LitePalSupport {
    public String uid;
    public String title;
    public String body;

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
