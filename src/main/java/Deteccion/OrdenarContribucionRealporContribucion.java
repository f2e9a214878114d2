package Deteccion;

import java.util.Comparator;

public class OrdenarContribucionRealporContribucion implements Comparator<ContribucionReal> {
	@Override
	public int compare(ContribucionReal o1, ContribucionReal o2) {
		Double bla = o1.getContribucion();
		Double ble =o2.getContribucion();
		return bla.compareTo(ble);
	}	
}
