// Stand-in for one of GPUImage's filters, named as the app's build names it.
package jp.co.cyberagent.android.gpuimage;

public class rk_2 extends GPUImageFilter {
}
