// Stand-in for GPUImage's filter base class: the renderer is not rebuilt, so a filter holds nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
