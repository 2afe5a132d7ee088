// Stand-in for the Matisse image picker's com.zhihu.matisse.engine.impl.GlideEngine. The stand-in
// picks through the system's own picker, which draws its own thumbnails, so the engine is only
// handed over and kept.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
