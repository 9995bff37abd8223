// Stand-in for Matisse (com.zhihu.matisse, not served): the thumbnail loader. The system picker shows its own thumbnails, so this one has nothing to load.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
