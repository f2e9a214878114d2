/*
 * Orders ContribucionReal values ascending by contribution, so a sorted list ends with its
 * largest.
 */
package Deteccion;

import java.util.Comparator;

public class OrdenarContribucionRealporContribucion implements Comparator<ContribucionReal> {
	@Override
	public int compare(ContribucionReal o1, ContribucionReal o2) {
		return Double.compare(o1.getContribucion(), o2.getContribucion());
	}	
}
