package com.solbenor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * One data entry of a home module: its title, subtitle and goods.
 */
public class HomePageModulesDataBean {
    /**
     * One entry of a home module; subtitle reuses the title's fields, so both carry the same text
     * and colour data.
     */
    private TitleBean title;
    private SubtitleBean subtitle;
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public TitleBean getTitle() {
        return title;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    /**
     * Returns the held list itself, not a copy, so changes by a caller show in this entry.
     */
    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * A text with optional text and background colours; an end colour makes a gradient.
     */
    public static class TitleBean {
        private String text;
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getText() {
            return text;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getBg_end() {
            return bg_end;
        }
    }

    /**
     * Has every field of TitleBean, so a subtitle takes the same text, colour and gradient values
     * as a title.
     */
    public static class SubtitleBean extends TitleBean {
    }

    /**
     * The module's goods are the goods the lists show.
     */
    public static class NormGoodsBean extends com.solbenor.shoppingguide.model.NormGoodsBean {
    }
}
