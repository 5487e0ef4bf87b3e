/*
 * DataModel is one content record (title, subtitle, image link, media link and body text) that
 * LitePal can store and Gson can fill from JSON. Its static methods build fresh lists of these
 * records for the screens to show. getDanceClassification parses a bundled JSON asset chosen by a
 * dance-type key. getDanceVideo reuses it to take the first record of each of four styles. The
 * other lists are built from hard-coded literals. No static state is kept, so each call parses or
 * allocates anew.
 */
package tai.mengzhu.circle.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import tai.mengzhu.circle.util.AssetReader;

/**
 * Extending LitePalSupport gives instances LitePal's save and query methods. Serializable lets a
 * record be passed through Java serialization. The fields are public, so Gson fills them by
 * matching JSON keys to field names.
 */
public class DataModel extends LitePalSupport implements Serializable {
    public String title;
    public String subtitle;
    /**
     * Image link for the record; in the hard-coded lists below this is always an http or https
     * address.
     */
    public String image;
    /**
     * Media link. It is an empty string in every hard-coded list except getMusicData, where it
     * holds an mp3 address.
     */
    public String url;
    public String doc;

    /**
     * Leaves every field null; Gson and LitePal can build instances through this no-argument
     * constructor before filling fields.
     */
    public DataModel() {
    }

    /**
     * Leaves subtitle null; the lists built from getData, getMusicData and getTutorialData use
     * this form.
     */
    public DataModel(String title, String image, String url, String doc) {
        this.title = title;
        this.image = image;
        this.url = url;
        this.doc = doc;
    }

    public DataModel(String title, String subtitle, String image, String url, String doc) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.url = url;
        this.doc = doc;
    }

    // Parses the bundled JSON asset for the given dance type; unknown types give an empty list.
    public static List<DataModel> getDanceClassification(String danceType) {
        // This empty list is what comes back when danceType matches no case. Matching is exact and
        // case-sensitive, so "Jazz" or "HIPHOP" fall through. A null danceType throws
        // NullPointerException at the switch.
        List<DataModel> dataModelList = new ArrayList<>();
        switch (danceType) {
            case "JAZZ":
                // The anonymous TypeToken subclass keeps the generic type List<DataModel>, so Gson
                // builds DataModel elements rather than maps. If the asset text is null or empty,
                // Gson returns null, and that null replaces the empty list.
                dataModelList = new Gson().fromJson(AssetReader.readAsset("JAZZ.json"), new TypeToken<List<DataModel>>() {
                }.getType());
                break;
            case "HipHop":
                dataModelList = new Gson().fromJson(AssetReader.readAsset("HipHop.json"), new TypeToken<List<DataModel>>() {
                }.getType());
                break;
            case "Breaking":
                dataModelList = new Gson().fromJson(AssetReader.readAsset("Breaking.json"), new TypeToken<List<DataModel>>() {
                }.getType());
                break;
            // The key and the asset name are both spelled "Poping", so a caller passing "Popping"
            // gets the empty list.
            case "Poping":
                dataModelList = new Gson().fromJson(AssetReader.readAsset("Poping.json"), new TypeToken<List<DataModel>>() {
                }.getType());
                break;
        }
        return dataModelList;
    }

    /**
     * Builds a four-item list in the fixed order JAZZ, HipHop, Breaking, Poping by taking element
     * 0 of each classification. Each call parses all four assets again. An asset that yields an
     * empty list throws IndexOutOfBoundsException, and one that yields null throws
     * NullPointerException, so every asset must hold at least one record.
     */
    public static List<DataModel> getDanceVideo() {
        List<DataModel> dataModelList = new ArrayList<>();
        dataModelList.add(getDanceClassification("JAZZ").get(0));
        dataModelList.add(getDanceClassification("HipHop").get(0));
        dataModelList.add(getDanceClassification("Breaking").get(0));
        dataModelList.add(getDanceClassification("Poping").get(0));
        return dataModelList;
    }

    /**
     * Three records with a title, image link and long body text; url is the empty string and
     * subtitle stays null.
     */
    public static List<DataModel> getData() {
        List<DataModel> dataModelList = new ArrayList<>();
        // The literal pieces joined by + form one image address; the split has no effect at run
        // time.
        dataModelList.add(new DataModel("冯正", "https://img2.baidu.com/it/u=482149129," +
                "1607167698&fm=253&fmt=auto&app=138&f=JPEG" + "?w=500&h=500", "", "" +
                "冯正，北京舞佳舞创始人之一，毕业学校于北京外国语学校，擅长舞蹈风格为Popping。1998年中国第1届街舞大赛总决赛排舞冠军、个人SOLO冠军，2003年CCTV3全国青春劲舞大擂台总冠军、全国青春劲舞大擂台全国冠军。2018年3月，参加爱奇艺综艺节目《热血街舞团》获得年度热血“舞”士称号 [1-2]；6月，作为嘉宾参加爱奇艺综艺节目《机器人争霸》 [3]。2022年12月， 担任2022“山水之舞”SDC中国街舞大会评委"));
        dataModelList.add(new DataModel("肖杰", "https://img1.baidu.com/it/u=1834184733," +
                "1419051163&fm=253&fmt=auto&app=120&f=JPEG?w=550&h=366", "", "" +
                "2005年，肖杰和团队参加了全国电视街舞大赛，获得群舞冠军。因此，组建了“星舞忠”街舞团队 [1]。2007年，参加在日本举行的Old School Night世界街舞大赛，最终获得四强。同年，组建了街舞工作室 [1]。2008年，参加CCTV5央视电视街舞大赛，获得男子单人冠军 [1]。2010年，获得第六届KOD国际街舞精英挑战赛锁舞类冠军。2011年，再次获得该赛事锁舞类冠军。2012年，第三次获得该赛事锁舞类冠军 [2]。2013年5月闯进《舞林争霸》四强。 [3]2016年在北京台春晚与裘继戎合作表演舞蹈《真假美猴王》 [4]。2018年3月，参加爱奇艺综艺节目《热血街舞团》 [5]。并获得年度MVP。 [6]2019年3月，参加法国Juste Debout国际街舞大赛，获得全球总决赛Locking项目冠军。 [7]2020年，担任芒果TV综艺纪录片《这，就是少年》导师 [8]。同年，参加优酷《这！就是街舞第三季》 [24]。"));
        dataModelList.add(new DataModel("喻斌", "https://img0.baidu.com/it/u=3695579563," +
                "1815509000&fm=253&fmt=auto&app=138&f=JPEG?w=333&h=500", "", "" +
                "他是武汉街舞圈一个不能忽略的存在，他是武汉街舞团体SPECIALKINGCREW（特别团体）的创始人——喻斌。围绕在他身上的光环还有很多，武汉第一代Hiphop舞者，中国Hiphop文化推广人。跳舞28年，从一个笨拙学舞的少年，成长成武汉街舞界被无数年轻街舞爱好者们追随的老大。这一路也收获许多荣誉，创立特别团体，为大大小小上千场街舞赛事做裁判，与许嵩、林俊杰、罗志祥、潘玮柏、吴亦凡、张艺兴、鹿晗、黄子韬等众多明星组合配舞，带领着一批又一批街舞爱好者们前行在国内和国际舞台上。"));
        return dataModelList;
    }

    /**
     * Five records where url holds an audio address and doc is the empty string, so any screen
     * using these should read url rather than doc.
     */
    public static List<DataModel> getMusicData() {
        List<DataModel> dataModelList = new ArrayList<>();
        dataModelList.add(new DataModel("Grand War", "https://img1.baidu.com/it/u=2922882381," +
                "1223612755&fm=253&fmt=auto&app=138&f=JPEG" + "?w=253&h=256", "http://downsc.chinaz.net/Files/DownLoad/sound1/202212/y1409.mp3", ""));
        dataModelList.add(new DataModel("ThrillIng", "https://img2.baidu.com/it/u=1100949444," +
                "3763441583&fm=253&fmt=auto&app=138&f=JPEG" + "?w=450&h=800", "http://downsc.chinaz.net/Files/DownLoad/sound1/202308/y1997.mp3", ""));
        // The empty "" pieces add nothing; the joined url is one continuous address ending in
        // .mp3.
        dataModelList.add(new DataModel("Thrill", "https://img2.baidu.com/it/u=4129236799," +
                "4016925968&fm=253&fmt=auto&app=138&f=JPEG" + "?w=450&h=800", "http://downsc" + "" + "" +
                ".chinaz.net/Files/DownLoad/sound1/202305/y1769" + ".mp3", ""));
        dataModelList.add(new DataModel("Retro Era", "https://img0.baidu.com/it/u=3128690048," +
                "3166065256&fm=253&fmt=auto&app=138&f=JPEG?w=540&h=360", "https://api.musiness" + ".vip/public/audios/DENYXUWUPXXTSGNB1E00BA919151E08B.mp3", ""));
        dataModelList.add(new DataModel("Underwater World", "https://img0.baidu.com/it/u=3538116891," +
                "3335195711&fm=253&fmt=auto&app=138&f=JPEG?w=361&h=240", "https://api.musiness" +
                ".vip/public/audios/RAEUUVUK54JBENKCFF976A0C7F21AB71.mp3", ""));
        return dataModelList;
    }

    /**
     * Three tutorial records, each with an empty url, so their content is carried entirely by the
     * doc text.
     */
    public static List<DataModel> getTutorialData() {
        List<DataModel> dataModelList = new ArrayList<>();
        dataModelList.add(new DataModel("街舞入门教程：基本功", "https://img0.baidu.com/it/u=3237258804," +
                "3023289336&fm=253&fmt=auto&app=120&f=JPEG?w=801&h=500", "", "" +
                "对于新手来说初学街舞最重要的就是要打好基本功，那么新手要打的基本功都有哪些呢？1.手部练习1、把两只手摆成一个像骑马的姿势，手指往下放，正确的姿势会让你有很轻松的感觉2、然后手腕往下压，手指向上。3、练习当中，手的上半部分如果有肌肉，胸部与手部相连的地方肌肉会跳动，还有背部的肌肉，手腕向下压时，胸前的肌肉稍微有点跳动的感觉，但是要注意的是：不是胸部往前，而是胸肌向上跳动。要是有了上面的几点，那就正确了。二、脚部POP的练习脚步的POP其实也就是胯下的POP，很多人都把它想的好复杂好难练，其实胯下的练习比手部练习更加容易，只要别把它想的太复杂就可以了，尽量的简单，越简单越好，注意的是利用膝盖你先站起来，然后膝盖向前稍微弯曲，有点像要坐下的感觉慢慢的站起来，脚快要站直的时候，你突然在这里用力快速把脚打直（也就是膝盖往后），这样反复练习是不是达到跨下的POP了呢？记得千万别屁股用什么力或者往里收，那是不正确的练习方法，大家尽量想的越简单越好"));
        dataModelList.add(new DataModel("街舞入门教程：跟音乐", "https://img1.baidu.com/it/u=4072825817," +
                "2779994748&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=701", "", "" +
                "跳舞跟音乐是基本要求。常见好多舞蹈初学者，无知无畏，非常敢扭，非常放得开，音乐一响，冲上去一阵金蛇狂舞，就是一个BEAT都没抓到。 一个和音乐完全脱节的舞蹈，就是一个失败的舞蹈。其实这个错误犯得最多的是BBOY们。很多BBOY门热衷于练POWER MOVE，上来就是一个托马斯，几个头转，再加几个空翻。拜托，我们是在看舞蹈，不是来看体操比赛。Power move 是为了舞蹈的表达而用，而不是为了效果而效果的。进音乐，再进音乐。很多国外的BREAKIN大师来中国做评委，SOLO的时候，完全不做POWER MOVE 。我们的许多BBOY甚至会觉得失望，其实那是大师们看到中国bboy的危险倾向而给大家发出的信号：请，回到舞蹈本身。为什么我认为STO是中国最棒的 BBOY团体，正是因为他们懂得这个理念。他们的舞蹈和音乐的契合度非常高，连POWER MOVE都随着音乐走，非常行云流水。跟音乐，和表达音乐，以及在音乐中用舞蹈表达自己的思想，甚至为了表达舞蹈思想，部分的放弃和音乐的完全契合。"));
        dataModelList.add(new DataModel("街舞入门教程：会控制", "https://img0.baidu.com/it/u=1062624342," +
                "4063664089&fm=253&fmt=auto&app=138&f=JPEG" + "?w=559&h=372", "", "" +
                "如果能紧跟音乐，跳舞有律动，对身体的控制把握的还不错，那么在街舞的路途上恭喜你，你入门了。听起来好像不难是吧，许多走捷径的小朋友，总想在两三个月内，就可以跳出个样子，方便出去显摆。可是我必须提醒你，仅仅是入门的这三步，如果你够勤奋，够天分，还有好的老师带领没走弯路，最少得一年吧。如果你真热爱 这个文化，热爱这个艺术，试图努力成为一个不错的舞者，你必须一早就做好对他保持持久热情的心理准备。持之以恒的坚持训练，把每一个舞蹈动作融入到心中，使用起来得心应手，进而搭配音乐的变化去变化舞蹈本身的节奏。后来发现，跳舞最重要的，不是天赋，不是音乐，不是身体素质，而是对她持续高涨的热情。"));
        return dataModelList;
    }

    /**
     * Seven style records built with the five-argument constructor: title holds the Chinese name,
     * subtitle the English style name, image an animated GIF link, url the empty string and doc a
     * description. Unlike getDanceClassification, these records come from literals, not assets.
     */
    public static List<DataModel> getType() {
        List<DataModel> dataModelList = new ArrayList<>();
        dataModelList.add(new DataModel("嘻哈舞", "Hip-hop", "http://tukuimg.bdstatic.com/scrop" + "/33fb11417869af9aaf07df675f5b06ae" +
                ".gif", "", "" +
                "Hiphop：hip的意思是臀部，hop的意思是跳跃，‘’用屁股跳动‘’，可以看出Hiphop是种自由，放松和随意的舞蹈，它的主要动作包含up down、bounce、roll等。Hiphop是一种律动感十分强的舞蹈，舞者往往会有很多夸张的动作。"));
        dataModelList.add(new DataModel("霹雳舞", "Breaking", "https://pic.rmb.bdstatic" +
                ".com/bjh/down/d8d3c7566007b3dbf9daa8ba0b784ef4.gif", "", "" +
                "Breaking：Breaking就是大众眼中所认知的街舞，它主要包含了toprock（直立的舞步）、footwork（小地板）、powermove（大地板）、freeze（定格动作）等元素。Breaking是技巧与力量的集合，它对于舞者的身体素质有着较高的要求，因为想要跳好breaking，就必须有足够的力量来完成各种高难技巧。跳breaking的男舞者叫B-boy、女舞者叫B-girl"));
        dataModelList.add(new DataModel("波普舞", "Popping", "https://pic.rmb.bdstatic.com/bjh/down" +
                "/8cce74e0a948f7993ebf940cf9166232.gif", "", "" +
                "Popping：一般大家认知中的机械舞，现在叫‘震感舞’，Popping是通过胸部、手臂、腿部等等身体上的肌肉震动来表现音乐的一种舞蹈，所以pop（震动）是Popping的首要元素。Popping舞者被称为Popper。"));
        dataModelList.add(new DataModel("锁舞", "Locking", "https://pic.rmb.bdstatic.com/bjh/down" +
                "/d71a3925c4845d1d3b556557bd47761e.gif", "", "" +
                "Locking：即锁舞，顾名思义，Locking就是舞者从很迅速的舞步中突然停在一个特定的姿势，像是人被锁起来了一样。Locking是比较带有喜剧色彩的街舞，往往是快速的手部动作配合放松夸张、的腿部动作，其主要动作由lock、twist、point等等。跳Locking的舞者被称作Locker。"));
        dataModelList.add(new DataModel("甩手舞", "Waacking", "https://pic.rmb.bdstatic.com/bjh/down" +
                "/2b9a41d29fe23b0a68a037c6016c86f6.gif", "", "" +
                "Waacking：又被称作甩手舞，原本是美国西岸地下Gay吧异装的男同性恋的舞台舞蹈，会有很多夸张的甩手动作和走台般的站姿。Waacking舞者一般会做出手臂旋转动作和风骚的pose，如今大多是女舞者在跳。"));
        dataModelList.add(new DataModel("爵士舞", "Jazz", "https://pic.rmb.bdstatic.com/bjh/down" +
                "/a1619668f53426711bf4d1ae87252a1b.gif", "", "" +
                "Jazz：即爵士舞，现在一般指New Jazz，是一种急促又富动感的节奏型舞蹈。一般都是女舞者在跳，爵士舞能够展现女性的妩媚，如果是男舞者跳爵士舞，那他则更能够展现爵士舞的power（力量感）"));
        dataModelList.add(new DataModel("狂派舞", "Krump", "http://tukuimg.bdstatic.com/scrop" + "/596defc68c7ee4a31f7b49f719d3c062" +
                ".gif", "", "" +
                "Krump：狂派舞，是一种嘻哈文化与情绪紧密相结合的舞蹈，Krump全称Kingdom Radically Uplifted " +
                "Mighty Praise是一种赞扬神的舞。将内在负面的东西通过强烈的舞表现出来的行为是一种治疗行为。Krump更多的是宣泄情绪，看起来比较狂躁！"));
        return dataModelList;
    }

    /**
     * Accessors exist for title, image, url and doc only; subtitle has none and is read or written
     * through its public field.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }
}
