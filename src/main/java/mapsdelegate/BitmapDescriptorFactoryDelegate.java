package mapsdelegate;

import android.os.IInterface;

/** The map service's bitmap-descriptor factory (IBitmapDescriptorFactoryDelegate). */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
}
