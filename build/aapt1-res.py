"""Rewrites an AAR's compiled-for-aapt2 resources into the form that aapt (v1) reads:
<id name=".."/> becomes <item type="id" name=".."/>, and an attribute named twice in one
declare-styleable is kept once, an android: attribute in a declare-styleable loses its format, a dimen
without a unit becomes a float item,
res/navigation and the layouts that name a navigation graph are dropped, and every id that the resources name is declared in values/aapt1-ids.xml (aapt2 takes @id/x
before the @+id/x that defines it, aapt does not)."""
import os, re, sys

def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)</dimen>', r'<item name="\1" format="float" type="dimen">\2</item>', text)

    def dedupe(m):
        seen = set()
        def keep(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr name="[^"]+"[^>]*?/>|<attr name="[^"]+"[^>]*?>.*?</attr>', keep, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)

# aapt knows no res/navigation; the layouts that host a navigation graph go with it
import shutil
shutil.rmtree(os.path.join(sys.argv[1], 'navigation'), ignore_errors=True)
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        path = os.path.join(root, f)
        if os.path.basename(root).startswith('layout') and 'app:navGraph' in open(path, encoding='utf-8').read():
            os.remove(path)

ids = set()
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        path = os.path.join(root, f)
        if not f.endswith('.xml'):
            continue
        text = open(path, encoding='utf-8').read()
        ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', text))
        if os.path.basename(root).startswith('values'):
            fixed = fix_values(text)
            if fixed != text:
                open(path, 'w', encoding='utf-8').write(fixed)
os.makedirs(os.path.join(sys.argv[1], 'values'), exist_ok=True)
with open(os.path.join(sys.argv[1], 'values', 'aapt1-ids.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    out.writelines(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids))
    out.write('</resources>\n')
