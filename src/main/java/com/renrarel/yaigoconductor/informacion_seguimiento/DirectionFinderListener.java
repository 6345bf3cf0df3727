/*
 * Callbacks of DirectionFinder, which calls start and then success synchronously on the caller's
 * thread.
 */
package com.renrarel.yaigoconductor.informacion_seguimiento;

import java.util.List;

public interface DirectionFinderListener {
    void onDirectionFinderStart();
    void onDirectionFinderSuccess(List<Route> route);
}
