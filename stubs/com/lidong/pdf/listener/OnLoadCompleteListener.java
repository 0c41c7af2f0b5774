// Stand-in for lidong android_pdf (com.lidong.pdf): told when a document is loaded.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
