// Stand-in for MVPArms (me.jessyan:arms, not served): the image loader that components inject
// into presenters. The project never calls it (it loads images with Glide directly), so it holds
// nothing.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
