// Stand-in for AndroidPicker's address entities (cn.qqtheme.framework), not the library itself.
package cn.qqtheme.framework.entity;

/** A county or district. */
public class County extends Area {

    public County() {
    }
}
