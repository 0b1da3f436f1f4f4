// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.catjdialog;

/** Grid constraints of a component in its frame. */
public class GC
{
    public final int x, y, width, height, attachment, resize;

    public GC(int x, int y, int width, int height, int attachment, int resize)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.attachment = attachment;
        this.resize = resize;
    }
}
