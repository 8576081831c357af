#!/usr/bin/env python3
"""Makes the local server's data files once (stand-in backend data, see ../README.md):
JSON lists, solid-colour placeholder PNGs, small asset zips and (with ffmpeg) one short plain video.
Run from stubs/server: python3 tools/make_data.py"""
import json, os, struct, subprocess, zipfile, zlib

D = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'data')
F = os.path.join(D, 'files')
for sub in ('img', 'zip', 'video'):
    os.makedirs(os.path.join(F, sub), exist_ok=True)


def png(path, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    with open(path, 'wb') as f:
        f.write(data)
    return data


COLOURS = {
    'red': (220, 60, 60), 'orange': (240, 150, 40), 'yellow': (235, 210, 60), 'green': (70, 170, 90),
    'teal': (40, 160, 160), 'blue': (60, 110, 220), 'indigo': (80, 70, 180), 'purple': (150, 80, 190),
    'pink': (230, 120, 170), 'brown': (140, 95, 60), 'grey': (128, 128, 128), 'black': (25, 25, 30),
}
for name, rgb in COLOURS.items():
    png(os.path.join(F, 'img', name + '.png'), 90, 160, rgb)          # wallpaper (9:16)
    png(os.path.join(F, 'img', name + '_s.png'), 45, 80, rgb)         # thumbnail
    png(os.path.join(F, 'img', name + '_icon.png'), 48, 48, rgb)      # icon

names = list(COLOURS)
IMG = lambda c: '@/files/img/%s.png' % c
SMALL = lambda c: '@/files/img/%s_s.png' % c
ICON = lambda c: '@/files/img/%s_icon.png' % c
VIDEO = '@/files/video/sample.mp4'

categories = [
    {'id': 1, 'name': '风景'}, {'id': 2, 'name': '动漫'}, {'id': 3, 'name': '萌宠'}, {'id': 4, 'name': '简约'},
]
items = []
specs = [
    # kind, title, category, tag, colour
    ('static', '红色晚霞', 1, '晚霞 风景 红色', 'red'),
    ('static', '橙色沙漠', 1, '沙漠 风景 橙色', 'orange'),
    ('video', '金色麦田', 1, '麦田 风景 动态', 'yellow'),
    ('static', '绿色森林', 1, '森林 风景 绿色', 'green'),
    ('static', '青色海湾', 4, '海 简约 青色', 'teal'),
    ('video', '蓝色星空', 2, '星空 动漫 动态', 'blue'),
    ('static', '靛蓝夜色', 2, '夜色 动漫', 'indigo'),
    ('static', '紫色花海', 1, '花海 风景 紫色', 'purple'),
    ('video', '粉色猫咪', 3, '猫咪 萌宠 动态', 'pink'),
    ('static', '棕色小狗', 3, '小狗 萌宠', 'brown'),
    ('static', '灰色极简', 4, '极简 简约 灰色', 'grey'),
    ('video', '黑色流光', 4, '流光 简约 动态', 'black'),
    ('4d', '4D 森林', 1, '4D 视差', 'green'),
    ('4d', '4D 星河', 2, '4D 视差', 'indigo'),
    ('unity', '重力小球', 4, '重力 互动', 'orange'),
    ('unity', '解压泡泡', 4, '解压 互动', 'pink'),
    ('touch', '触摸水波', 4, '触摸 互动', 'teal'),
    ('touch', '触摸花瓣', 1, '触摸 互动', 'purple'),
    ('callshow', '来电流光', 4, '来电秀', 'blue'),
    ('callshow', '来电星空', 2, '来电秀', 'black'),
    ('charge', '充电能量', 4, '充电动画', 'green'),
    ('charge', '充电闪电', 4, '充电动画', 'yellow'),
]
for n, (kind, title, cat, tag, colour) in enumerate(specs):
    video = kind in ('video', 'callshow', 'charge', 'touch')
    item = {
        'id': 1001 + n, 'kind': kind, 'title': title, 'categoryId': cat,
        'categoryName': next(c['name'] for c in categories if c['id'] == cat), 'tag': tag,
        'type': 10 if kind == '4d' else 1 if video else 0, 'sourceId': 1001 + n,
        'sourceUrl': VIDEO if video else IMG(colour), 'sourceUrlSmall': SMALL(colour),
        'duration': 3 if video else 0, 'colour': colour,
    }
    if kind in ('4d', 'unity', 'touch'):
        item['assetUrl'] = '@/files/zip/%s.zip' % kind
    if kind == '4d':
        # the layers of 4d.zip, back first (Preview4dData.layerUrl)
        item['layers'] = [IMG('blue'), IMG('teal'), IMG('green')]
    items.append(item)

collections = [
    {'categoryId': 11, 'title': '风景精选', 'text': '山川湖海', 'backGround': IMG('green'), 'type': 1,
     'ids': [1001, 1002, 1004, 1008]},
    {'categoryId': 12, 'title': '萌宠合集', 'text': '可爱的小伙伴', 'backGround': IMG('pink'), 'type': 1,
     'ids': [1009, 1010]},
    {'categoryId': 13, 'title': '简约之美', 'text': '少即是多', 'backGround': IMG('grey'), 'type': 1,
     'ids': [1005, 1011, 1012]},
]

json.dump({'categories': categories, 'items': items, 'collections': collections,
           'hotKeywords': ['风景', '萌宠', '星空', '简约', '动态'], 'pageSize': 10},
          open(os.path.join(D, 'wallpapers.json'), 'w'), ensure_ascii=False, indent=1)

theme_categories = [{'id': 21, 'name': '清新'}, {'id': 22, 'name': '暗色'}]
themes = []
for n, (name, cat, colour) in enumerate([('清新绿', 21, 'green'), ('天空蓝', 21, 'blue'),
                                         ('午夜黑', 22, 'black'), ('暮光紫', 22, 'purple')]):
    tid = 2001 + n
    # name, package and launcher activity (ShortcutNavigationActivity starts package/className)
    apps = [('电话', 'com.android.dialer', 'com.android.dialer.main.impl.MainActivity'),
            ('信息', 'com.android.messaging', 'com.android.messaging.ui.conversationlist.ConversationListActivity'),
            ('相机', 'com.android.camera2', 'com.android.camera.CameraLauncher'),
            ('设置', 'com.android.settings', 'com.android.settings.Settings')]
    icons = [{'id': tid * 10 + k, 'name': app, 'preview_img': ICON(colour),
              'asset': {'id': tid * 10 + k, 'url': ICON(colour), 'client_style_id': 'icon',
                        'config': json.dumps({'name': app, 'packageName': pkg, 'className': cls,
                                              'launchData': ''}, ensure_ascii=False)}}
             for k, (app, pkg, cls) in enumerate(apps)]
    widgets = [{'id': tid * 10 + 5 + k, 'name': wname, 'size_type': size, 'preview_img': IMG(colour),
                'composite_data_multi_asset': {'backgroundColor': '#%02x%02x%02x' % COLOURS[colour],
                                               'textColor': '#ffffff', 'backgroundImage': IMG(colour)}}
               for k, (wname, size) in enumerate([('时钟', 1), ('日历', 2)])]
    themes.append({'id': tid, 'name': name, 'category': next(c for c in theme_categories if c['id'] == cat),
                   'preview_img': IMG(colour), 'preview_imgs': [IMG(colour)], 'small_preview_imgs': [SMALL(colour)],
                   'icon': {'id': tid, 'name': name + '图标', 'assets': [i['asset'] for i in icons],
                            'preview_img': ICON(colour)},
                   'icons': icons, 'widgets': widgets, 'hot': 100 - n, 'downloads': 10 * n, 'price': 0, 'status': 1,
                   'background_wallpaper': {'wid': 1001 + n, 'wtype': 0, 'jpg_url': IMG(colour),
                                            'preview_jpg_url': SMALL(colour)}})
json.dump({'categories': theme_categories, 'themes': themes, 'pageSize': 10},
          open(os.path.join(D, 'themes.json'), 'w'), ensure_ascii=False, indent=1)

app = {
    'tabs': [
        {'id': 344, 'title': '首页', 'type': 1, 'index': 0, 'isShowDefault': True},
        {'id': 351, 'title': '动态', 'type': 1, 'index': 1},
        {'id': 353, 'title': '精选', 'type': 1, 'index': 2},
        {'id': 346, 'title': 'AI', 'type': 1, 'index': 3},
        {'id': 901, 'title': '福利', 'type': 2, 'index': 4, 'url': '@/h5/welfare'},
        {'id': 354, 'title': '我的', 'type': 1, 'index': 5},
    ],
    'aiTabs': [{'id': 1, 'title': '文生图', 'type': 1, 'index': 0}, {'id': 2, 'title': '图生图', 'type': 1, 'index': 1}],
    'aiTags': ['风景', '动漫', '油画', '赛博朋克', '水彩'],
    'aiConfig': {
        'resolutionList': [{'desc': '手机壁纸 9:16', 'type': '9:16', 'ratio': 0.5625},
                           {'desc': '方形 1:1', 'type': '1:1', 'ratio': 1.0}],
        'styleList': [{'desc': '写实', 'type': 'real'}, {'desc': '动漫', 'type': 'anime'},
                      {'desc': '油画', 'type': 'oil'}],
    },
    'aiSamples': [
        {'prompt': '湖边的小木屋', 'style': 'real', 'resultResolution': '9:16', 'strength': 0.6,
         'originImg': IMG('teal'), 'resultImg': IMG('green'), 'title': '湖边小屋', 'cdate': '2024-01-01'},
        {'prompt': '夜空下的城市', 'style': 'anime', 'resultResolution': '9:16', 'strength': 0.5,
         'originImg': IMG('black'), 'resultImg': IMG('indigo'), 'title': '夜城', 'cdate': '2024-01-02'},
    ],
    'user': {'id': 10001, 'nickname': '本地用户', 'headImg': ICON('blue'), 'deviceId': 'local-device',
             'prdId': '17305', 'sex': 0, 'appVersion': 1, 'updateNum': 0, 'ctime': '2024-01-01 00:00:00',
             'utime': '2024-01-01 00:00:00', 'wxOpenid': '', 'wxUnionid': ''},
    'vip': {'member': False, 'memberDeadline': '', 'memberLevelName': '', 'memberLevelType': 0,
            'isPermanentMember': False, 'validEndTime': '', 'isExchangeMember': False},
    'freeSetting': True,
    'redPacket': {'popupType': 1, 'buttonDelaySecond': 3, 'maxReceiveCount': 3},
    'push': [
        {'id': 1, 'title': '今日壁纸已更新', 'content': '来看看新的风景壁纸', 'wallpaperId': 1001,
         'image': SMALL('red'), 'pushTime': '08:00'},
        {'id': 2, 'title': '萌宠上新', 'content': '可爱的小猫小狗', 'wallpaperId': 1009,
         'image': SMALL('pink'), 'pushTime': '20:00'},
    ],
    'protocolSwitch': True,
    'tutorialVideo': VIDEO,
}
json.dump(app, open(os.path.join(D, 'app.json'), 'w'), ensure_ascii=False, indent=1)

# Asset zips: placeholder layers and a small config each.
layers = {
    # ParallaxWallpaperRenderer draws the folder's images in name order, back first
    '4d': {'config.json': {'layers': ['0_bg.png', '1_mid.png', '2_front.png']}, '0_bg.png': 'blue', '1_mid.png': 'teal',
           '2_front.png': 'green'},
    'unity': {'config.json': {'scene': 'gravity', 'items': ['ball.png']}, 'ball.png': 'orange', 'bg.png': 'black'},
    'touch': {'config.json': {'background': 'bg.png', 'cover': 'cover.png'}, 'bg.png': 'teal', 'cover.png': 'purple'},
    'asset3d': {'config.json': {'icon': 'icon.png'}, 'icon.png': 'red'},
}
tmp = os.path.join(D, '.tmp.png')
for zname, files in layers.items():
    with zipfile.ZipFile(os.path.join(F, 'zip', zname + '.zip'), 'w', zipfile.ZIP_DEFLATED) as z:
        for fname, content in files.items():
            entry = zipfile.ZipInfo(fname, (1980, 1, 1, 0, 0, 0))  # fixed date: the same zip each run
            entry.compress_type = zipfile.ZIP_DEFLATED
            if fname.endswith('.json'):
                z.writestr(entry, json.dumps(content))
            else:
                z.writestr(entry, png(tmp, 45, 80, COLOURS[content]))
os.remove(tmp)

video = os.path.join(F, 'video', 'sample.mp4')
if not os.path.exists(video):
    try:
        subprocess.run(['ffmpeg', '-loglevel', 'error', '-y', '-f', 'lavfi', '-i', 'color=c=0x3c6edc:s=180x320:d=2:r=10',
                        '-c:v', 'libx264', '-pix_fmt', 'yuv420p', '-movflags', '+faststart', video], check=True)
    except Exception as e:
        print('no video made:', e)
print('data made in', os.path.normpath(D))
