package com.lorrono.tools.image;

/**
 * One variant of an image: the UAQuery that selects it, and its src and alt.
 */
public class DPOImage
{
    private String dpoName;
    private String src;
    private String alt;

    public DPOImage( String dpoName, String src, String alt )
    {
        this.dpoName = dpoName;
        this.src = src;
        this.alt = alt;
    }

    /**
     * The name of the UAQuery that selects this variant.
     */
    public String getDPOName()
    {
        return dpoName;
    }

    public String getSrc()
    {
        return src;
    }

    public String getAlt()
    {
        return alt;
    }
}
