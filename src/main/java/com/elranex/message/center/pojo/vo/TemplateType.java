/*
 * Lists four layout templates, each storing a name string equal to its constant name.
 */
package com.elranex.message.center.pojo.vo;

public enum TemplateType {
    PURETEXT("PURETEXT"), // 纯文本
    ONESMALLPICANDTEXT("ONESMALLPICANDTEXT"), // 一小图+文本
    THREESMALLPICANDTEXT("THREESMALLPICANDTEXT"), // 三小图+文本
    ONEBIGPICANDTEXT("ONEBIGPICANDTEXT");

    private TemplateType(String name) {
        this.name = name;
    }

    private String name;

    @Override
    public String toString() {
        // Compares the stored name with each constant's name in turn and returns the first match.
        // For example, ONESMALLPICANDTEXT fails the PURETEXT test and matches the second, so every
        // constant prints its own name and the final null is never reached by these four.
        return name.equals(TemplateType.PURETEXT.name) ? TemplateType.PURETEXT.name
                : name.equals(TemplateType.ONESMALLPICANDTEXT.name) ? TemplateType.ONESMALLPICANDTEXT.name
                : name.equals(TemplateType.THREESMALLPICANDTEXT.name) ? TemplateType.THREESMALLPICANDTEXT.name
                : name.equals(TemplateType.ONEBIGPICANDTEXT.name) ? TemplateType.ONEBIGPICANDTEXT.name : null;
    }
}
