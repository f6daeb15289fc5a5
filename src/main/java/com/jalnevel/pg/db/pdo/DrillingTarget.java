/*
 * Describes a drilling target in two shapes that its constructors keep apart: one carries integer
 * ids for the type curve, formation, well, parents and reserve type code, and the other carries
 * the matching objects plus the target's own id. Fields of the shape not chosen keep Java
 * defaults, 0 for ints and null for references, and typeCurvePercentage is the only field both
 * constructors set. Setters cover the id fields, the percentage and the type curve object; the
 * formation, well, parents and reserve type code objects can be set only at construction.
 */
package com.jalnevel.pg.db.pdo;

import java.util.Arrays;
import java.util.List;

public class DrillingTarget {
	private int drillingTargetId;
	private int typeCurveId;
	private int formationId;
	private int wellId;
	/**
	 * Stored as the array passed in, so getParentIds hands back that same array and edits made
	 * through either reference show here; it is null when the object-based constructor was used.
	 */
	private int[] parentIds;
	private int reserveTypeCodeId;
	private double typeCurvePercentage;
	private TypeCurve typeCurve;
	private Formation formation;
	private Well well;
	private List<DrillingTarget> parents;
	private ReserveTypeCode reserveTypeCode;

	/**
	 * Leaves drillingTargetId at 0, with no setter to change it, and every object field null.
	 */
	public DrillingTarget(int typeCurveId, int formationId, int wellId, int[] parentIds, int reserveTypeCodeId,
			double typeCurvePercentage) {
		super();
		this.typeCurveId = typeCurveId;
		this.formationId = formationId;
		this.wellId = wellId;
		this.parentIds = parentIds;
		this.reserveTypeCodeId = reserveTypeCodeId;
		this.typeCurvePercentage = typeCurvePercentage;
	}
	public DrillingTarget(int drillingTargetId, TypeCurve typeCurve, Formation formation, Well well,
			List<DrillingTarget> parents, ReserveTypeCode reserveTypeCode, double typeCurvePercentage) {
		super();
		this.drillingTargetId = drillingTargetId;
		this.typeCurve = typeCurve;
		this.formation = formation;
		this.well = well;
		this.parents = parents;
		this.reserveTypeCode = reserveTypeCode;
		this.typeCurvePercentage = typeCurvePercentage;
	}
	public int getDrillingTargetId() {
		return drillingTargetId;
	}
	public int getTypeCurveId() {
		return typeCurveId;
	}
	public void setTypeCurveId(int typeCurveId) {
		this.typeCurveId = typeCurveId;
	}
	public int getFormationId() {
		return formationId;
	}
	public void setFormationId(int formationId) {
		this.formationId = formationId;
	}
	public int getWellId() {
		return wellId;
	}
	public void setWellId(int wellId) {
		this.wellId = wellId;
	}
	public int[] getParentIds() {
		return parentIds;
	}
	public void setParentIds(int[] parentIds) {
		this.parentIds = parentIds;
	}
	public int getReserveTypeCodeId() {
		return reserveTypeCodeId;
	}
	public void setReserveTypeCodeId(int reserveTypeCodeId) {
		this.reserveTypeCodeId = reserveTypeCodeId;
	}
	public double getTypeCurvePercentage() {
		return typeCurvePercentage;
	}
	public void setTypeCurvePercentage(double typeCurvePercentage) {
		this.typeCurvePercentage = typeCurvePercentage;
	}
	public TypeCurve getTypeCurve() {
		return typeCurve;
	}
	public void setTypeCurve(TypeCurve typeCurve) {
		this.typeCurve = typeCurve;
	}
	public Formation getFormation() {
		return formation;
	}
	public Well getWell() {
		return well;
	}
	public List<DrillingTarget> getParents() {
		return parents;
	}
	public ReserveTypeCode getReserveTypeCode() {
		return reserveTypeCode;
	}
	/**
	 * Prints drillingTargetId and the id-shaped fields only, so a target built from objects shows
	 * zero ids and parentIds=null, while Arrays.toString turns {3, 7} into [3, 7].
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DrillingTarget [drillingTargetId=");
		builder.append(drillingTargetId);
		builder.append(", typeCurveId=");
		builder.append(typeCurveId);
		builder.append(", formationId=");
		builder.append(formationId);
		builder.append(", wellId=");
		builder.append(wellId);
		builder.append(", parentIds=");
		builder.append(Arrays.toString(parentIds));
		builder.append(", reserveTypeCodeId=");
		builder.append(reserveTypeCodeId);
		builder.append(", typeCurvePercentage=");
		builder.append(typeCurvePercentage);
		builder.append("]");
		return builder.toString();
	}
}
