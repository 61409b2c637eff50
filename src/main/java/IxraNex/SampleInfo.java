/*
 * Groups one Tsampleapp with six separate lists of Tuploadfileinfo into one serializable holder.
 * The constructor fills every field with a fresh object or empty list, so a new instance never
 * returns null from its getters.
 */
package IxraNex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SampleInfo implements Serializable{
    private Tsampleapp sampleapp;
    private List<Tuploadfileinfo> ggyqbgs;
    private List<Tuploadfileinfo> ypshbs;
    private List<Tuploadfileinfo> csbgs;
    private List<Tuploadfileinfo> rohsbgs;
    private List<Tuploadfileinfo> gcfxbgs;
    private List<Tuploadfileinfo> qtbgs;

    /**
     * Each list is its own ArrayList, so adding to one never changes another.
     */
    public SampleInfo() {
        this.sampleapp = new Tsampleapp();
        this.ggyqbgs = new ArrayList<Tuploadfileinfo>();
        this.ypshbs = new ArrayList<Tuploadfileinfo>();
        this.csbgs = new ArrayList<Tuploadfileinfo>();
        this.rohsbgs = new ArrayList<Tuploadfileinfo>();
        this.gcfxbgs = new ArrayList<Tuploadfileinfo>();
        this.qtbgs = new ArrayList<Tuploadfileinfo>();
    }

    /**
     * Returns the stored list itself, so changes to the returned list change this holder.
     */
    public List<Tuploadfileinfo> getCsbgs() {
        return csbgs;
    }

    /**
     * Stores the given reference as is, so passing null undoes the constructor's empty default and
     * later getters return null.
     */
    public void setCsbgs(List<Tuploadfileinfo> csbgs) {
        this.csbgs = csbgs;
    }

    public List<Tuploadfileinfo> getGcfxbgs() {
        return gcfxbgs;
    }

    public void setGcfxbgs(List<Tuploadfileinfo> gcfxbgs) {
        this.gcfxbgs = gcfxbgs;
    }

    public List<Tuploadfileinfo> getGgyqbgs() {
        return ggyqbgs;
    }

    public void setGgyqbgs(List<Tuploadfileinfo> ggyqbgs) {
        this.ggyqbgs = ggyqbgs;
    }

    public List<Tuploadfileinfo> getQtbgs() {
        return qtbgs;
    }

    public void setQtbgs(List<Tuploadfileinfo> qtbgs) {
        this.qtbgs = qtbgs;
    }

    public List<Tuploadfileinfo> getRohsbgs() {
        return rohsbgs;
    }

    public void setRohsbgs(List<Tuploadfileinfo> rohsbgs) {
        this.rohsbgs = rohsbgs;
    }

    public Tsampleapp getSampleapp() {
        return sampleapp;
    }

    public void setSampleapp(Tsampleapp sampleapp) {
        this.sampleapp = sampleapp;
    }

    public List<Tuploadfileinfo> getYpshbs() {
        return ypshbs;
    }

    public void setYpshbs(List<Tuploadfileinfo> ypshbs) {
        this.ypshbs = ypshbs;
    }
    
}
